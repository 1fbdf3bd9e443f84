package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ITileEntityProvider, written from this mod's calls. */
public interface ITileEntityProvider {
    /** createNewTileEntity */
    @Nullable
    TileEntity func_149915_a(World worldIn, int meta);
}
