/*
 * Holds the chest's 96-slot item handler, which accepts only IArtifact items and is exposed
 * through the item-handler capability on every side. Contents are saved under the Items key. Each
 * change marks the tile dirty and, on the server, triggers a block update whose packet carries the
 * full Items tag to clients. Clients read that tag back with the same loader used for saved data.
 */
package com.solvinix.treasuresmod.blocks.artifact_chest;

import com.solvinix.treasuresmod.items.artefacts.IArtifact;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityArtifactChest extends TileEntity {

    /**
     * The slot count must match the 96 chest slots that the container builds and indexes.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(96) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            func_70296_d();
            // The world is null until the tile is attached to one, and updates are sent only from
            // the server.
            if (field_145850_b != null && !field_145850_b.field_72995_K) {
                IBlockState state = field_145850_b.func_180495_p(field_174879_c);
                field_145850_b.func_184138_a(field_174879_c, state, state, 3);
            }
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // This filter also applies to inserts made through the capability, not just to the GUI
            // slots.
            return stack.func_77973_b() instanceof IArtifact;
        }
    };

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                || super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return (T) inventory;
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("Items", inventory.serializeNBT());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Without an Items key, the current contents are kept rather than cleared.
        if (compound.func_74764_b("Items")) {
            inventory.deserializeNBT(compound.func_74775_l("Items"));
        }
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        handleUpdateTag(pkt.func_148857_g());
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Calls the base writer directly, then adds Items, giving the same tag as func_189515_b
        // above.
        NBTTagCompound tag = super.func_189515_b(new NBTTagCompound());
        tag.func_74782_a("Items", inventory.serializeNBT());
        return tag;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 1, func_189517_E_());
    }
}
