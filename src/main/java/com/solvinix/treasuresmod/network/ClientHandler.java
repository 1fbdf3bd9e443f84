package com.solvinix.treasuresmod.network;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Static, client-only copy of the last values sent by the server. Each packet overwrites all three
 * fields.
 */
@SideOnly(Side.CLIENT)
public class ClientHandler {
    // Последние полученные данные от сервера
    private static int cooldownTicks = 0;
    private static int maxCooldownTicks = 0;
    private static boolean hasImmortality = false;

    /**
     * Обновление данных о кулдауне бессмертия, полученных от сервера
     */
    public static void updateImmortalityCooldown(int currentTicks, int maxTicks, boolean hasImmortalityProperty) {
        cooldownTicks = currentTicks;
        maxCooldownTicks = maxTicks;
        hasImmortality = hasImmortalityProperty;
    }

    /**
     * Получить текущий кулдаун
     */
    public static int getCooldownTicks() {
        return cooldownTicks;
    }

    /**
     * Получить максимальный кулдаун
     */
    public static int getMaxCooldownTicks() {
        return maxCooldownTicks;
    }

    /**
     * Получить прогресс в процентах (0.0 - 1.0)
     */
    public static float getProgress() {
        // A max of zero or less would divide by zero, so progress is 0 in that case. Example: 30
        // of 120 ticks left gives 0.75. The result is not clamped, so ticks above the max give a
        // negative value.
        if (maxCooldownTicks <= 0) return 0;
        return 1.0f - ((float) cooldownTicks / maxCooldownTicks);
    }

    /**
     * Проверить, готов ли immortality effect
     */
    public static boolean isReady() {
        // Negative tick counts also count as ready.
        return cooldownTicks <= 0;
    }

    /**
     * Проверить, нужно ли отображать счетчик
     */
    public static boolean shouldDisplay() {
        return hasImmortality;
    }
}
