package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's IItemColor, written from this mod's calls. */
public interface IItemColor {
    int func_186726_a(ItemStack stack, int tintIndex);
}
