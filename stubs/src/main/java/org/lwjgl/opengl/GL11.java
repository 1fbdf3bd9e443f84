package org.lwjgl.opengl;

/** Stand-in for LWJGL's GL11, written from this mod's calls (nothing is drawn). */
public class GL11 {
    public static final int GL_QUADS = 7;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
