/*
 * Builds a biped model that shows only a head cube, used for the helmet's armour rendering. The
 * constructor hides the five parts listed below, adds an 8x8x8 cube as a child of field_78116_c
 * and turns off field_178720_f. The render override repeats the biped posing but draws only
 * field_78116_c. Sneak and child flags are read from the entity on each render, so one shared
 * instance can serve different wearers in turn.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Модель шлема: рисуется только голова, остальные части и слой "headwear" скрыты.
 */
public class ModelThermalHelmetBiped extends ModelBiped {

    /**
     * Child of field_78116_c, so it follows that part's rotation and is drawn whenever that part
     * is drawn.
     */
    private final ModelRenderer helmet;

    public ModelThermalHelmetBiped(float modelSize) {
        // Texture offset 0 and a 64x32 layout match the helmet's own func_78787_b call below;
        // modelSize inflates each cube.
        super(modelSize, 0, 64, 32);
        this.field_78115_e.field_78807_k = true;
        this.field_178723_h.field_78807_k = true;
        this.field_178724_i.field_78807_k = true;
        this.field_178721_j.field_78807_k = true;
        this.field_178722_k.field_78807_k = true;

        helmet = new ModelRenderer(this, 0, 0);
        helmet.func_78787_b(64, 32);
        helmet.func_78793_a(0.0F, 0.0F, 0.0F);

        // Используем ту же геометрию, что и в ModelBiped для головы
        helmet.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize);

        // Parenting the cube here means that rendering this single part below draws both.
        this.field_78116_c.func_78792_a(helmet);
        this.field_178720_f.field_78806_j = false;
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        if (entityIn instanceof EntityLivingBase) {
            // Both flags are refreshed per call; for a non-living entity they keep the previous
            // wearer's values.
            this.field_78117_n = ((EntityLivingBase) entityIn).func_70093_af();
            this.field_78091_s = ((EntityLivingBase) entityIn).func_70631_g_();
        }

        // Posing runs before the matrix push, so the head part carries this entity's angles when
        // it is drawn.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

        GlStateManager.func_179094_E();
        if (this.field_78091_s) {
            float childScale = 0.75F;
            // Children's heads are drawn at three-quarter size and shifted down by 16*scaleFactor,
            // which is 1.0 for a 0.0625 scale.
            GlStateManager.func_179152_a(childScale, childScale, childScale);
            GlStateManager.func_179109_b(0.0F, 16.0F * scaleFactor, 0.0F);
        } else if (this.field_78117_n) {
            // Sneaking shifts the head by 0.2 on y, but the child branch wins when both flags are
            // set.
            GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        }

        // Only field_78116_c and its child are drawn, so the other parts never render here,
        // whatever their flags.
        this.field_78116_c.func_78785_a(scaleFactor);
        GlStateManager.func_179121_F();
    }
}
