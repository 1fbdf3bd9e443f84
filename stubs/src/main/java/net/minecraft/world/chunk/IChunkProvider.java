package net.minecraft.world.chunk;

/** Stand-in for Minecraft's IChunkProvider, written from this mod's calls (only passed to world generators). */
public interface IChunkProvider {
}
