package net.minecraft.client.renderer.vertex;

/** Stand-in for Minecraft's DefaultVertexFormats, written from this mod's calls. */
public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat field_181706_f = new VertexFormat();
}
