/*
 * Defines container_berloga6u with the integer 6 and passes null instead of building an
 * ArtifactProperties object.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

public class ItemArtifactContainerBerloga6u extends ItemArtifactContainerBase {

    public ItemArtifactContainerBerloga6u() {
        super("container_berloga6u", 6, null);
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is a constant 0.6 and the stack is ignored.
        return 0.6D;
    }
}
