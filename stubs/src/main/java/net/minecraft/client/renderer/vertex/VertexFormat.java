package net.minecraft.client.renderer.vertex;

/** Stand-in for Minecraft's VertexFormat, written from this mod's calls (a plain token). */
public class VertexFormat {
}
