/*
 * Defines container_kvs_m with the integer 3 and five stats, BIO, RAD, PSI, TERM and COLD, each
 * set to -1 through chained with calls, and a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKVSM extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVSM() {
        super("container_kvs_m", 3,
                new ArtifactProperties()
                        .with(BIO, -1)
                        .with(RAD,  -1)
                        .with(PSI, -1)
                        .with(TERM, -1)
                        .with(COLD, -1)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.9 for every stack, the same as container_kvs.
        return 0.9D;
    }
}
