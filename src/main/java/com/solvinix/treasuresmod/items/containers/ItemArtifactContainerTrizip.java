/*
 * Defines container_trizip with the integer 3 and two positive stats, HASTE at 5 and
 * MOVE_SPEED_PERCENT at 10, and gives it a constant internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerTrizip extends ItemArtifactContainerBase {

    public ItemArtifactContainerTrizip() {
        super("container_trizip", 3, new ArtifactProperties()
                .with(HASTE, 5)
                .with(MOVE_SPEED_PERCENT, 10)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.55 for any stack.
        return 0.55D;
    }
}
