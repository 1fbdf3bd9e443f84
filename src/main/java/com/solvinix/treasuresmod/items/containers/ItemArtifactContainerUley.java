/*
 * Defines container_uley with the integer 5, MOVE_SPEED_PERCENT at -5, and the same five stats set
 * to -1 as container_kvs_m: BIO, RAD, PSI, TERM and COLD.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerUley extends ItemArtifactContainerBase {

    public ItemArtifactContainerUley() {
        super("container_uley", 5,
                new ArtifactProperties()
                        .with(MOVE_SPEED_PERCENT, -5)
                        .with(BIO, -1)
                        .with(RAD,  -1)
                        .with(PSI, -1)
                        .with(TERM, -1)
                        .with(COLD, -1)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is a constant 0.7, lower than the 0.9 of container_kvs_m, and the stack is
        // ignored.
        return 0.7D;
    }
}
