/*
 * Attaches artifact container data to an item stack and keeps it in step with that stack's NBT.
 * The constructor builds data of the given slot count and binds it to the owner stack so later
 * slot changes write back. It then loads any compound already stored under "ArtifactContainer".
 * serializeNBT and deserializeNBT use the same single-key wrapper.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class ArtifactContainerProvider implements ICapabilitySerializable<NBTTagCompound> {
    private final ArtifactContainerData data;

    public ArtifactContainerProvider(int slots, ItemStack owner) {
        this.data = new ArtifactContainerData(slots);
        this.data.setContainerItem(owner);

        // Load saved data from the ItemStack's NBT
        NBTTagCompound tag = owner.func_77978_p();
        // A stack with no tag, or without that compound entry, keeps the fresh data, which has
        // every slot active and empty.
        if (tag != null && tag.func_150297_b("ArtifactContainer", 10)) {
            data.deserializeNBT(tag.func_74775_l("ArtifactContainer"));
        }
    }

    @Override
    public boolean hasCapability(Capability<?> cap, EnumFacing side) {
        // The side is ignored, and only the artifact container capability is reported.
        return cap == CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> cap, EnumFacing side) {
        // Every lookup returns the one data instance, so all readers share the same slots and
        // limit.
        return cap == CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP
                ? (T) data
                : null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("ArtifactContainer", data.serializeNBT());
        return tag;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        if (nbt.func_150297_b("ArtifactContainer", 10)) {
            data.deserializeNBT(nbt.func_74775_l("ArtifactContainer"));
        }
    }
}
