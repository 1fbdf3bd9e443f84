package net.minecraft.util;

/** Stand-in for Minecraft's EnumHand, written from this mod's calls. */
public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
