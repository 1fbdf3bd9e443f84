/*
 * Defines container_kvs with the integer 2 and null in place of an ArtifactProperties object; its
 * internal protection is always 0.9, whatever the stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKVS extends ItemArtifactContainerBase {

    public ItemArtifactContainerKVS() {
        super("container_kvs", 2, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.9D;
    }
}
