package com.solvinix.treasuresmod.items.guns.client;

import com.solvinix.treasuresmod.items.guns.ItemGlock;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Блокировщик взаимодействия с блоками для оружия
 * Отключает возможность взаимодействия с блоками и использования предметов
 */
public class GunInteractionBlocker {

    /**
     * Блокировка всех событий взаимодействия с блоками и предметами для оружия
     */
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Guard against events that carry no player.
        if (event.getEntityPlayer() == null) return;

        // Проверяем, держит ли игрок пистолет
        ItemStack stack = event.getEntityPlayer().func_184614_ca();
        // Only the main hand is checked, so a pistol held in the offhand blocks nothing.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemGlock)) return;

        // Отменяем событие, если это взаимодействие с блоком или предметом
        if (event instanceof PlayerInteractEvent.RightClickBlock
                || event instanceof PlayerInteractEvent.RightClickItem
                || event instanceof PlayerInteractEvent.LeftClickBlock) {

            // Cancels right-clicks on blocks, item use and left-clicks on blocks. Other
            // PlayerInteractEvent subtypes, such as entity interactions, pass through.
            event.setCanceled(true);
        }
    }
}
