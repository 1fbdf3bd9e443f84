/*
 * Defines container_kzs2 with the integer 2 and null in place of a property set; its internal
 * protection is the constant 0.45 for any stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKZS2 extends ItemArtifactContainerBase {

    public ItemArtifactContainerKZS2() {
        super("container_kzs2", 2, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.45D;
    }
}
