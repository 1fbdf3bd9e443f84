package net.minecraft.world.gen;

/** Stand-in for Minecraft's IChunkGenerator, written from this mod's calls (only passed to world generators). */
public interface IChunkGenerator {
}
