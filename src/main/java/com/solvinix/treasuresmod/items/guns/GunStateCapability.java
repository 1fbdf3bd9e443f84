/*
 * Wraps a single aiming flag as a Forge capability, with the interface IGunState, the field-backed
 * GunState, a Provider that attaches one GunState, and a Storage. GUN_STATE_CAP stays null until
 * Forge injects it after IGunState is registered with CapabilityManager. Storage writes null and
 * reads nothing, so the flag starts false in every new GunState.
 */
package com.solvinix.treasuresmod.items.guns;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class GunStateCapability {
    @CapabilityInject(IGunState.class)
    public static Capability<IGunState> GUN_STATE_CAP = null;

    public interface IGunState {
        boolean isAiming();
        void setAiming(boolean aiming);
    }

    public static class GunState implements IGunState {
        private boolean isAiming = false;

        @Override
        public boolean isAiming() {
            return isAiming;
        }

        @Override
        public void setAiming(boolean aiming) {
            this.isAiming = aiming;
        }
    }

    /**
     * An empty tag is written and nothing is read, so the aiming state exists only in memory for
     * the life of this provider.
     */
    public static class Provider implements ICapabilitySerializable<NBTBase> {
        private final IGunState instance = new GunState();

        @Override
        public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
            // Only GUN_STATE_CAP matches, and facing is ignored. While the field is still null, no
            // real capability equals it.
            return capability == GUN_STATE_CAP;
        }

        @Nullable
        @Override
        public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
            // Returns the one GunState this provider holds, so every lookup through it shares the
            // same flag.
            return capability == GUN_STATE_CAP ? GUN_STATE_CAP.cast(instance) : null;
        }

        @Override
        public NBTBase serializeNBT() {
            return new NBTTagCompound(); // Реализуйте при необходимости
        }

        @Override
        public void deserializeNBT(NBTBase nbt) {
            // Реализуйте при необходимости
        }
    }

    public static class Storage implements Capability.IStorage<IGunState> {
        @Nullable
        @Override
        public NBTBase writeNBT(Capability<IGunState> capability, IGunState instance, EnumFacing side) {
            // Anything that calls writeNBT for this capability receives null instead of a tag.
            return null; // Реализуйте при необходимости
        }

        @Override
        public void readNBT(Capability<IGunState> capability, IGunState instance, EnumFacing side, NBTBase nbt) {
            // Реализуйте при необходимости
        }
    }
}
