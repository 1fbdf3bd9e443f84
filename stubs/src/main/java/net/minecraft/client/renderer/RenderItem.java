package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's RenderItem, written from this mod's calls (items are not drawn). */
public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {
    }

    /** Draws the stack's count (or the given text) through the font renderer, as the game does. */
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
        if (stack.func_190926_b() || (text == null && stack.func_190916_E() == 1)) {
            return;
        }
        String s = text == null ? String.valueOf(stack.func_190916_E()) : text;
        font.func_175063_a(s, x + 19 - 2 - font.func_78256_a(s), y + 6 + 3, 0xFFFFFF);
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType type) {
    }
}
