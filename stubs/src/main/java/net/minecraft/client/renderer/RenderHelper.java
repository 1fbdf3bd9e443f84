package net.minecraft.client.renderer;

/** Stand-in for Minecraft's RenderHelper, written from this mod's calls (nothing is drawn). */
public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74520_c() {
    }
}
