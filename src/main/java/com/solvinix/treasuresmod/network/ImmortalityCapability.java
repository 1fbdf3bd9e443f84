/*
 * Holds a player's immortality cooldown state as a Forge capability. Data carries the current and
 * maximum cooldown in ticks plus a flag; Storage converts it to and from an NBT compound for the
 * capability system; Provider owns one Data per attached object and serialises it itself. Both
 * converters use the same three keys, cooldown, maxCooldown and hasImmortality, so data written by
 * either one can be read by the other.
 */
package com.solvinix.treasuresmod.network;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class ImmortalityCapability {
    /**
     * Forge sets this final field through reflection once Data is registered as a capability;
     * until then it stays null.
     */
    @CapabilityInject(Data.class)
    public static final Capability<Data> IMMORTALITY_CAP = null;

    /**
     * A plain mutable holder with no range checks; nothing here ties cooldownTicks to the range 0
     * to maxCooldownTicks.
     */
    public static class Data {
        private int cooldownTicks;  // Текущий кулдаун в тиках
        private int maxCooldownTicks; // Максимальный кулдаун в тиках
        private boolean hasImmortality; // Имеет ли игрок пропертю бессмертия

        // Геттеры и сеттеры
        public int getCooldownTicks() { return cooldownTicks; }
        public void setCooldownTicks(int ticks) { cooldownTicks = ticks; }

        public int getMaxCooldownTicks() { return maxCooldownTicks; }
        public void setMaxCooldownTicks(int ticks) { maxCooldownTicks = ticks; }

        public boolean hasImmortality() { return hasImmortality; }
        public void setHasImmortality(boolean value) { hasImmortality = value; }
    }

    public static class Storage implements Capability.IStorage<Data> {

        @Override
        public NBTBase writeNBT(Capability<Data> capability, Data instance, EnumFacing side) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74768_a("cooldown", instance.getCooldownTicks());
            nbt.func_74768_a("maxCooldown", instance.getMaxCooldownTicks());
            nbt.func_74757_a("hasImmortality", instance.hasImmortality());
            return nbt;
        }

        @Override
        public void readNBT(Capability<Data> capability, Data instance, EnumFacing side, NBTBase nbt) {
            // The cast assumes the compound written by writeNBT; any other tag type throws
            // ClassCastException.
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setCooldownTicks(tag.func_74762_e("cooldown"));
            instance.setMaxCooldownTicks(tag.func_74762_e("maxCooldown"));
            instance.setHasImmortality(tag.func_74767_n("hasImmortality"));
        }
    }

    /**
     * Each provider creates its own Data, so every attached object keeps an independent cooldown
     * state.
     */
    public static class Provider implements ICapabilitySerializable<NBTTagCompound> {
        private final Data data = new Data();

        @Override
        public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == IMMORTALITY_CAP;
        }

        @Override
        public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
            // Hands out the data only for the immortality capability and null for any other, in
            // step with hasCapability.
            return capability == IMMORTALITY_CAP ? IMMORTALITY_CAP.cast(data) : null;
        }

        @Override
        public NBTTagCompound serializeNBT() {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74768_a("cooldown", data.getCooldownTicks());
            nbt.func_74768_a("maxCooldown", data.getMaxCooldownTicks());
            nbt.func_74757_a("hasImmortality", data.hasImmortality());
            return nbt;
        }

        @Override
        public void deserializeNBT(NBTTagCompound nbt) {
            data.setCooldownTicks(nbt.func_74762_e("cooldown"));
            data.setMaxCooldownTicks(nbt.func_74762_e("maxCooldown"));
            data.setHasImmortality(nbt.func_74767_n("hasImmortality"));
        }
    }
}
