package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft's TextureManager, written from this mod's calls (nothing is bound). */
public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
    }
}
