/*
 * Saves and loads artifact container data for Forge's capability system by handing off to
 * ArtifactContainerData's own NBT methods.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class ArtifactContainerStorage implements Capability.IStorage<IArtifactContainerData> {
    @Override
    public NBTBase writeNBT(Capability<IArtifactContainerData> capability,
                            IArtifactContainerData instance,
                            EnumFacing side) {
        // Any other implementation of the interface is written as an empty compound, so none of
        // its state is saved.
        if (instance instanceof ArtifactContainerData) {
            return ((ArtifactContainerData) instance).serializeNBT();
        }
        return new NBTTagCompound();
    }

    @Override
    public void readNBT(Capability<IArtifactContainerData> capability,
                        IArtifactContainerData instance,
                        EnumFacing side,
                        NBTBase nbt) {
        // Reading is skipped silently when the instance is not ArtifactContainerData or the tag is
        // not a compound.
        if (instance instanceof ArtifactContainerData && nbt instanceof NBTTagCompound) {
            ((ArtifactContainerData) instance).deserializeNBT((NBTTagCompound) nbt);
        }
    }
}
