package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/** Stand-in for Forge's Capability, written from this mod's calls. One exists per registered type (CapabilityManager). */
public class Capability<T> {

    /** Writes and reads an instance of the capability's type to and from NBT. */
    public interface IStorage<T> {
        @Nullable
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final String name;

    Capability(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
