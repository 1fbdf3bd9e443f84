/*
 * Defines the artifact container contract: a fixed capacity, an adjustable active-slot limit, the
 * modifiable slot handler and the owning stack.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface IArtifactContainerData {
    int getMaxSlots();
    int getActiveSlots();
    void setActiveSlots(int slots);

    IItemHandlerModifiable getArtifactsHandler();

    void setContainerItem(ItemStack stack);
    ItemStack getContainerItem();
}
