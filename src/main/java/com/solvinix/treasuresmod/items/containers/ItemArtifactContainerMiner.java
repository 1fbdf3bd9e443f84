/*
 * Defines container_miner with the integer 4 and three stats: MOVE_SPEED_PERCENT at -25, with
 * MOB_LOOT and LUCK each set to 25.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerMiner extends ItemArtifactContainerBase {

    public ItemArtifactContainerMiner() {
        super("container_miner", 4, new ArtifactProperties()
                .with(MOVE_SPEED_PERCENT,-25)
                .with(MOB_LOOT, 25)
                .with(LUCK, 25))
        ;
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.75 for every stack, because the argument is not read.
        return 0.75D;
    }
}
