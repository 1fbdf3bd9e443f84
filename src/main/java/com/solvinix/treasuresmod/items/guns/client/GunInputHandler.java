package com.solvinix.treasuresmod.items.guns.client;

import com.solvinix.treasuresmod.items.guns.ItemGlock;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketShoot;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Обработчик ввода для оружия (клиентская сторона)
 * Отправляет данные о стрельбе на сервер
 */
public class GunInputHandler {

    // Переменные для контроля скорости стрельбы
    private long lastFireTime = 0; // Время последнего выстрела в миллисекундах
    /**
     * Fires on the press edge only. Holding the key gives one shot, and another needs a release
     * followed by a new press.
     */
    private boolean wasAttackKeyPressed = false; // Флаг нажатия кнопки атаки в предыдущем тике

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent is posted at both START and END of every tick. Handling only END makes
        // each tick count once.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        // The client player is null while no world is loaded, for example in the main menu.
        if (player == null) return;

        // Проверяем, держит ли игрок пистолет в основной руке
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemGlock)) return;

        // Проверяем нажатие кнопки атаки (выстрела)
        boolean isAttackKeyPressed = Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d();

        // Если кнопка была нажата в этом тике и не была нажата в прошлом
        if (isAttackKeyPressed && !wasAttackKeyPressed) {
            // Проверяем скорость стрельбы
            long currentTime = System.currentTimeMillis();
            // Uses wall-clock milliseconds, so the limit is real time and does not depend on the
            // tick rate.
            long timeSinceLastFire = currentTime - lastFireTime;

            // Минимальная задержка между выстрелами (в миллисекундах)
            int fireDelay = 100; // 100 мс = примерно 600 выстрелов в минуту

            // Presses less than 100 ms after the last sent shot are dropped. lastFireTime advances
            // only when a packet is actually sent.
            if (timeSinceLastFire >= fireDelay) {
                lastFireTime = currentTime;

                float damage = 2.0f; // Базовый урон

                // Модификаторы движения игрока
                boolean isSprinting = player.func_70051_ag();
                boolean isSneaking = player.func_70093_af();

                // Отправляем пакет на сервер
                Vec3d eyesPos = player.func_174824_e(1.0f);
                // The position, pitch, yaw and movement flags come from the player. The other
                // packet arguments are fixed values.
                ModNetworkHandler.INSTANCE.sendToServer(new PacketShoot(
                        eyesPos.field_72450_a, eyesPos.field_72448_b, eyesPos.field_72449_c,
                        player.field_70125_A,  // pitch
                        player.field_70177_z,  // yaw
                        damage, ItemGlock.BULLET_SPEED, isSprinting, isSneaking, false
                ));
            }
        }

        // Сохраняем текущее состояние кнопки для следующего тика
        wasAttackKeyPressed = isAttackKeyPressed;
    }

}
