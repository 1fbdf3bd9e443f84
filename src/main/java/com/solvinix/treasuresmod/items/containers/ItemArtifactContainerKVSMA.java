/*
 * Defines container_kvs_ma with the integer 3 and two related stats: ARMOR at 4 as a plain amount
 * and ARMOR_PERCENT at 20 as a percentage, chained on one ArtifactProperties.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKVSMA extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVSMA() {
        super("container_kvs_ma", 3,
                new ArtifactProperties()
                        .with(ARMOR, 4)
                        .with(ARMOR_PERCENT, 20)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is a constant 0.9 and the stack argument is unread.
        return 0.9D;
    }
}
