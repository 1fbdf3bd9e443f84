package net.minecraft.item;

/** Stand-in for Minecraft's ItemEnchantedBook, written from this mod's calls (its enchantments are in "StoredEnchantments"). */
public class ItemEnchantedBook extends Item {
}
