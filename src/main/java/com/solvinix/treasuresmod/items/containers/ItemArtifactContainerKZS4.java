/*
 * Defines container_kzs4 with the integer 4 and null in place of a property set; its internal
 * protection is the constant 0.55 for any stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKZS4 extends ItemArtifactContainerBase {

    public ItemArtifactContainerKZS4() {
        super("container_kzs4", 4, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.55D;
    }
}
