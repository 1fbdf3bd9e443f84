/*
 * Defines container_kzs3 with the integer 3 and null in place of a property set; its internal
 * protection is the constant 0.5 for any stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKZS3 extends ItemArtifactContainerBase {

    public ItemArtifactContainerKZS3() {
        super("container_kzs3", 3, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.5D;
    }
}
