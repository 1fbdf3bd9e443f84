/*
 * Connects the player container data to Forge's storage interface by calling the data's own NBT
 * methods. It also adds helpers that save and load the data under a "PlayerContainerData" key in a
 * caller-given compound, the same key the event handlers write to player entity data.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Storage for player container capability data.
 */
public class PlayerContainerStorage implements Capability.IStorage<IPlayerContainerData> {

    @Override
    public NBTBase writeNBT(Capability<IPlayerContainerData> capability, IPlayerContainerData instance, EnumFacing side) {
        // Unlike the artifact storage, any implementation is handled, because the interface itself
        // extends INBTSerializable.
        return instance.serializeNBT();
    }

    @Override
    public void readNBT(Capability<IPlayerContainerData> capability, IPlayerContainerData instance, EnumFacing side, NBTBase nbt) {
        // Tags of other types are ignored, leaving the instance as it was.
        if (nbt instanceof NBTTagCompound) {
            instance.deserializeNBT((NBTTagCompound) nbt);
        }
    }

    /**
     * Helper to save capability data to player NBT.
     */
    public void saveNBTData(IPlayerContainerData data, NBTTagCompound compound) {
        // The cast holds because writeNBT returns the data's own serialized compound.
        NBTTagCompound nbt = (NBTTagCompound) writeNBT(ModCapabilities.PLAYER_CONTAINER_CAP, data, null);
        compound.func_74782_a("PlayerContainerData", nbt);
    }

    /**
     * Helper to load capability data from player NBT.
     */
    public void loadNBTData(IPlayerContainerData data, NBTTagCompound compound) {
        // A compound without this key leaves the data untouched. A compound that has the key but
        // no ContainerItem clears the item instead.
        if (compound.func_74764_b("PlayerContainerData")) {
            NBTTagCompound nbt = compound.func_74775_l("PlayerContainerData");
            readNBT(ModCapabilities.PLAYER_CONTAINER_CAP, data, null, nbt);
        }
    }
}
