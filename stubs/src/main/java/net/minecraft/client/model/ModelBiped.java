package net.minecraft.client.model;

/** Stand-in for Minecraft's ModelBiped, written from this mod's calls (parts kept, nothing drawn). */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    public boolean field_78117_n;

    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        // Parts get texture offsets only; Minecraft's also gives them boxes and pivots.
        field_78116_c = new ModelRenderer(this, 0, 0);
        field_178720_f = new ModelRenderer(this, 32, 0);
        field_78115_e = new ModelRenderer(this, 16, 16);
        field_178723_h = new ModelRenderer(this, 40, 16);
        field_178724_i = new ModelRenderer(this, 40, 16);
        field_178721_j = new ModelRenderer(this, 0, 16);
        field_178722_k = new ModelRenderer(this, 0, 16);
    }

    @Override
    public void func_178686_a(ModelBase model) {
        super.func_178686_a(model);
        if (model instanceof ModelBiped) {
            // Minecraft's also copies both arm poses.
            this.field_78117_n = ((ModelBiped) model).field_78117_n;
        }
    }
}
