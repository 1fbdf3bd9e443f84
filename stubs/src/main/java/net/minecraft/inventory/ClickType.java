package net.minecraft.inventory;

/** Stand-in for Minecraft's ClickType, written from this mod's calls. */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
