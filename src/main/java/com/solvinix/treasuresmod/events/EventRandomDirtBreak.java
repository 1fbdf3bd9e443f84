/*
 * Clears the shared last-found treasure record when a target block is broken, so the record stops
 * pointing at a block that is gone.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.items.svecha.TreasureData;

import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventRandomDirtBreak {
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getState().func_177230_c() == InitBlocks.RANDOM_DIRT) {
            TreasureData.lastFoundTreasure = null;
            // -1 marks that no distance is known.
            TreasureData.lastDistance = -1;
        }
    }
}
