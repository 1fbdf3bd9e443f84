/*
 * Supplies one PlayerContainerData per attached player under the "treasuresmod:player_container"
 * key. Its save and load go straight to that instance's NBT methods, so Forge stores the equipped
 * container with the player.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Capability provider for player container data.
 */
public class PlayerContainerProvider implements ICapabilitySerializable<NBTTagCompound> {

    /**
     * This key is passed to addCapability, and Forge matches saved capability data to the provider
     * by this key.
     */
    public static final ResourceLocation ID = new ResourceLocation("treasuresmod", "player_container");

    private final IPlayerContainerData instance = new PlayerContainerData();

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == ModCapabilities.PLAYER_CONTAINER_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // The facing is ignored, and any other capability yields null.
        return capability == ModCapabilities.PLAYER_CONTAINER_CAP ?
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
