package net.minecraft.util;

/** Stand-in for Minecraft's EnumParticleTypes, written from this mod's calls. */
public enum EnumParticleTypes {
    EXPLOSION_NORMAL,
    EXPLOSION_LARGE,
    CLOUD
}
