package net.minecraft.client.util;

/** Stand-in for Minecraft's ITooltipFlag, written from this mod's calls. */
public interface ITooltipFlag {
}
