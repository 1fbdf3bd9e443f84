/*
 * Defines container_kvs_ms with the integer 5 and null in place of a property set; its internal
 * protection is the constant 0.75, whatever the stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKVSMS extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVSMS() {
        super("container_kvs_ms", 5, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.75D;
    }
}
