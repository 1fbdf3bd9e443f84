/*
 * Keeps the one container item a player has equipped and turns it to and from NBT as a single
 * optional "ContainerItem" compound. An empty stack means no container. It is written as a
 * compound without that key and restored from any compound lacking it. The nested Provider wraps
 * one private instance for attaching to entities, the same way PlayerContainerProvider does.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Storage for player container data.
 */
public class PlayerContainerData implements IPlayerContainerData, INBTSerializable<NBTTagCompound> {

    /**
     * Starts empty, so a fresh player has no container equipped.
     */
    private ItemStack containerItem = ItemStack.field_190927_a;

    @Override
    public ItemStack getContainerItem() {
        return containerItem;
    }

    @Override
    public void setContainerItem(ItemStack stack) {
        // The stack is stored as given, with no copy made, so later changes to that stack object
        // also change the equipped item.
        this.containerItem = stack;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();

        if (!containerItem.func_190926_b()) {
            NBTTagCompound itemNbt = new NBTTagCompound();
            // The item is written in the standard ItemStack format, which the
            // ItemStack(NBTTagCompound) constructor in deserializeNBT rebuilds.
            containerItem.func_77955_b(itemNbt);
            nbt.func_74782_a("ContainerItem", itemNbt);
        }

        return nbt;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        // A missing key resets the item to empty instead of keeping the current one.
        if (nbt.func_74764_b("ContainerItem")) {
            this.containerItem = new ItemStack(nbt.func_74775_l("ContainerItem"));
        } else {
            this.containerItem = ItemStack.field_190927_a;
        }
    }

    /**
     * Provider for the capability.
     */
    public static class Provider implements ICapabilitySerializable<NBTTagCompound> {

        private final IPlayerContainerData instance = new PlayerContainerData();

        @Override
        public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == ModCapabilities.PLAYER_CONTAINER_CAP;
        }

        @Nullable
        @Override
        public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
            // Delegates to hasCapability, and cast() returns the typed instance without an
            // unchecked cast.
            return hasCapability(capability, facing) ?
                    ModCapabilities.PLAYER_CONTAINER_CAP.cast(instance) : null;
        }

        @Override
        public NBTTagCompound serializeNBT() {
            return instance.serializeNBT();
        }

        @Override
        public void deserializeNBT(NBTTagCompound nbt) {
            instance.deserializeNBT(nbt);
        }
    }

    /**
     * Check if a container is set.
     */
    public boolean hasContainer() {
        return !containerItem.func_190926_b();
    }
}
