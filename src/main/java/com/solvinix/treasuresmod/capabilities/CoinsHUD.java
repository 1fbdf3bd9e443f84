/*
 * Animates a coin total on the client overlay: show records a start, a target and a change value,
 * and onRenderOverlay moves the shown total toward the target by a fixed step on each qualifying
 * render pass. Each pass also counts down how long to keep drawing. All state is static, so
 * calling show again replaces any animation still running.
 */
package com.solvinix.treasuresmod.capabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CoinsHUD {
    /**
     * Passes left to draw; show sets it to 220, which leaves 100 passes after the 120 steps of
     * counting.
     */
    private static int displayTicks = 0;
    private static int startCoins = 0;
    private static int targetCoins = 0;
    private static int delta = 0;
    private static float coinsPerTick = 0;
    private static float animatedCoins = 0;

    public static void show(int oldCoins, int newCoins, int deltaChange) {
        startCoins = oldCoins;
        targetCoins = newCoins;
        delta = deltaChange;
        animatedCoins = startCoins;
        int animationDurationTicks = 120;
        // For example, 100 to 220 coins gives 120 / 120 = 1 coin per pass; equal values give 0, so
        // the total never moves.
        coinsPerTick = (float)(targetCoins - startCoins) / animationDurationTicks;
        displayTicks = animationDurationTicks + 100;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (displayTicks <= 0) return;
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution res = new ScaledResolution(mc);
        int x = res.func_78326_a() / 2;
        int y = res.func_78328_b() - 60;

        if ((coinsPerTick > 0 && animatedCoins < targetCoins) ||
                (coinsPerTick < 0 && animatedCoins > targetCoins)) {
            animatedCoins += coinsPerTick;
            // Clamps overshoot: 100 to 105 steps by about 0.0417 per pass, and accumulated float
            // error could carry the sum past 105, so it is pinned to the target.
            if ((coinsPerTick > 0 && animatedCoins > targetCoins) ||
                    (coinsPerTick < 0 && animatedCoins < targetCoins)) {
                animatedCoins = targetCoins;
            }
        }

        String mainText = "Coins: " + Math.round(animatedCoins);
        String deltaText = (delta >= 0 ? "+" : "") + delta;
        mc.field_71466_p.func_175063_a(mainText, x - mc.field_71466_p.func_78256_a(mainText) / 2, y, 0xFFFFFF);
        mc.field_71466_p.func_175063_a(deltaText, x - mc.field_71466_p.func_78256_a(deltaText) / 2, y + 10, delta >= 0 ? 0x00FF00 : 0xFF5555);
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        displayTicks--;
    }
}
