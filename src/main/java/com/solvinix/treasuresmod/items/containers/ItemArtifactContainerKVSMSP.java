/*
 * Defines container_kvs_msp with the integer 3 and one stat, MOVE_SPEED_PERCENT at 35, the largest
 * positive speed value among these containers.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKVSMSP extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVSMSP() {
        super("container_kvs_msp", 3, new ArtifactProperties()
                .with(MOVE_SPEED_PERCENT, 35)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is a constant 0.9 and the stack is ignored.
        return 0.9D;
    }
}
