package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's SPacketUpdateTileEntity, written from this mod's calls: a tile entity's data for the client. */
public class SPacketUpdateTileEntity {
    private final NBTTagCompound tag;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag) {
        this.tag = tag;
    }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() {
        return tag;
    }
}
