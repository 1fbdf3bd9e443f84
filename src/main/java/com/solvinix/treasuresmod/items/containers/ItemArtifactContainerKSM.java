/*
 * Defines container_ksm with the integer 4 and null in place of an ArtifactProperties object; its
 * internal protection is always 0.85, whatever the stack.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerKSM extends ItemArtifactContainerBase {

    public ItemArtifactContainerKSM() {
        super("container_ksm", 4, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        return 0.85D;
    }
}
