package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's IItemHandlerModifiable, written from this mod's calls. */
public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
