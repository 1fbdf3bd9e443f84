package net.minecraft.item;

/** Stand-in for Minecraft's ItemBow, written from this mod's calls (the mod only tests for it). */
public class ItemBow extends Item {
}
