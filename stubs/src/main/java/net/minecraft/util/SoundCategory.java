package net.minecraft.util;

/** Stand-in for Minecraft's SoundCategory, written from this mod's calls. */
public enum SoundCategory {
    PLAYERS
}
