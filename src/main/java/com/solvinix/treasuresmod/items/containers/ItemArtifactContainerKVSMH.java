/*
 * Defines container_kvs_mh with the integer 3, MAX_HEALTH at 2 and MAX_HEALTH_PERCENT at 20, and
 * gives it a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKVSMH extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVSMH() {
        super("container_kvs_mh", 3,
                new ArtifactProperties()
                        .with(MAX_HEALTH, 2)
                        .with(MAX_HEALTH_PERCENT, 20D)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.9 for any stack.
        return 0.9D;
    }
}
