package net.minecraft.world;

/** Stand-in for Minecraft's IBlockAccess, written from this mod's calls (the view of blocks a World gives). */
public interface IBlockAccess {
}
