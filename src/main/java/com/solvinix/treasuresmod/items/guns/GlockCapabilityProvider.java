/*
 * Attaches one GlockCapabilityImpl and exposes it only for GLOCK_CAP. Ammo and fire mode are saved
 * as two ints under the same keys GunCapabilities.Storage uses. Owner, recoil and spread are not
 * saved.
 */
package com.solvinix.treasuresmod.items.guns;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class GlockCapabilityProvider implements ICapabilityProvider, INBTSerializable<NBTTagCompound> {
    /**
     * Created once per provider; every matching getCapability call returns this same instance.
     */
    private final GlockCapability instance = new GunCapabilities.GlockCapabilityImpl();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == GunCapabilities.GLOCK_CAP;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Any other capability gets null, and facing is ignored.
        return capability == GunCapabilities.GLOCK_CAP ?
                GunCapabilities.GLOCK_CAP.cast(instance) : null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("currentAmmo", instance.getCurrentAmmo());
        nbt.func_74768_a("fireMode", instance.getFireMode().ordinal());
        return nbt;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        instance.setCurrentAmmo(nbt.func_74762_e("currentAmmo"));
        // Restores the mode by ordinal, where 0 is AUTO and 2 is SINGLE. A value outside 0..2
        // makes the values() lookup throw ArrayIndexOutOfBoundsException.
        instance.setFireMode(GlockCapability.FireMode.values()[nbt.func_74762_e("fireMode")]);
    }
}
