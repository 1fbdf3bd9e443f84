package net.minecraft.util;

/** Stand-in for Minecraft's EnumActionResult, written from this mod's calls. */
public enum EnumActionResult {
    SUCCESS,
    PASS,
    FAIL
}
