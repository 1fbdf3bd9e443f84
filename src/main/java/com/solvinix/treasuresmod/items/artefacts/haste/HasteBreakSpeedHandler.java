/*
 * Scales a player's block-breaking speed by the multiplier from PlayerHaste, at the lowest
 * priority so it works on the speed that handlers run before it left.
 */
package com.solvinix.treasuresmod.items.artefacts.haste;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Применяет множитель Haste к скорости ломания блоков через PlayerEvent.BreakSpeed.
 */
@Mod.EventBusSubscriber
public final class HasteBreakSpeedHandler {

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        double mult = PlayerHaste.getHasteMultiplier(event.getEntityPlayer());
        if (mult == 1.0) return;

        float base = event.getNewSpeed();
        // A non-positive new speed falls back to the original. Example: 4.0 at 7.5% becomes 4.3.
        if (base <= 0) {
            base = event.getOriginalSpeed();
        }
        event.setNewSpeed((float) (base * mult));
    }
}
