package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Interface for storing the player's currently equipped container.
 */
public interface IPlayerContainerData extends INBTSerializable<NBTTagCompound> {

    /**
     * Get the currently equipped container item.
     * @return The equipped container ItemStack, or an empty stack if none
     */
    ItemStack getContainerItem();

    /**
     * Set the currently equipped container item.
     * @param stack The container to equip, or an empty stack to unequip
     */
    void setContainerItem(ItemStack stack);
}
