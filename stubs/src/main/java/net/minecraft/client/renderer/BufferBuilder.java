package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Stand-in for Minecraft's BufferBuilder, written from this mod's calls (nothing is drawn). */
public class BufferBuilder {
    public void func_181668_a(int mode, VertexFormat format) {
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) {
        return this;
    }

    public BufferBuilder func_181669_b(int r, int g, int b, int a) {
        return this;
    }

    public void func_181675_d() {
    }
}
