package net.minecraft.util;

/** Stand-in for Minecraft's EnumBlockRenderType, written from this mod's calls. */
public enum EnumBlockRenderType {
    INVISIBLE,
    MODEL
}
