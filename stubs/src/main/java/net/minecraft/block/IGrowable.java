package net.minecraft.block;

/** Stand-in for Minecraft's IGrowable, written from this mod's calls (it only asks whether a block is one). */
public interface IGrowable {
}
