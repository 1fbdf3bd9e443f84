/*
 * Boxes, children, pivots and texture sizes are ignored and rendering does nothing, unlike
 * Minecraft's.
 */
package net.minecraft.client.model;

/** Stand-in for Minecraft's ModelRenderer, written from this mod's calls (angles kept, nothing drawn). */
public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public boolean field_78807_k;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
    }

    public ModelRenderer func_78787_b(int textureWidth, int textureHeight) {
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale) {
    }

    public void func_78792_a(ModelRenderer child) {
    }

    public void func_78785_a(float scale) {
    }

    public void func_78794_c(float scale) {
    }
}
