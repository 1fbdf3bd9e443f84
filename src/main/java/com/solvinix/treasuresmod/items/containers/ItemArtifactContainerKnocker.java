/*
 * Defines container_knocker with the integer 4 and three stats: MOVE_SPEED_PERCENT at -30, with
 * HASTE and ATTACK_SPEED each raised by 25.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKnocker extends ItemArtifactContainerBase {

    public ItemArtifactContainerKnocker() {
        super("container_knocker", 4, new ArtifactProperties()
                .with(MOVE_SPEED_PERCENT,-30)
                .with(HASTE, 25)
                .with(ATTACK_SPEED, 25))
        ;
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is a constant 0.7 for any stack.
        return 0.7D;
    }
}
