/*
 * Defines container_kzs1 with the integer 1 and null in place of a property set; its internal
 * protection is the constant 0.4 for any stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKZS1 extends ItemArtifactContainerBase {

    public ItemArtifactContainerKZS1() {
        super("container_kzs1", 1, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.4D;
    }
}
