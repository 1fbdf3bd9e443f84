package net.minecraft.item;

/** Stand-in for Minecraft's EnumRarity, written from this mod's calls. */
public enum EnumRarity {
    COMMON,
    UNCOMMON,
    RARE
}
