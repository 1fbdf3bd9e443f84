/*
 * Draws an extra pass of each entity's renderer model, tinted (1.0, 0.4, 0.0) with lightmap
 * coordinates forced to 240, 240, while the local player's helmet has the thermal flag on.
 * ThermalLayerRegistrar attaches one instance per living renderer, and the layer fetches that
 * renderer's model on each call. All GL changes sit between a matrix push and an attribute push
 * and are undone in reverse order, so later layers see the state they expect.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Рисует тепло-эффект поверх оригинальной моделей мобов и игроков.
 * Подключается через регистрацию на RenderLivingBase/Player.
 */
@SideOnly(Side.CLIENT)
public class LayerThermal implements LayerRenderer<EntityLivingBase> {

    /**
     * Renderer this layer was attached to; its model is fetched on every render call rather than
     * cached.
     */
    private final RenderLivingBase<?> renderer;

    public LayerThermal(RenderLivingBase<?> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale) {

        Minecraft mc = Minecraft.func_71410_x();

        // Включаем только при включённом тепловизоре
        if (mc.field_71439_g == null) return;
        // Checks the local player's helmet, not the rendered entity, so the effect switches on or
        // off for all layered entities together.
        if (!ThermalState.isOn(mc.field_71439_g)) return;

        // Рисуем только для обычных LivingBase
        if (!(entity instanceof EntityLivingBase)) return;

        // Исключаем стойки брони
        if (entity instanceof EntityArmorStand) return;

        GlStateManager.func_179094_E();

        // Сохраняем атрибуты GL
        GlStateManager.func_179123_a();

        // Светимся
        int packedLight = entity.func_70070_b();
        // Saves the current lightmap coordinates for restoring after the pass. The packed int
        // holds x in the low 16 bits and y above them, so 15728880 splits into 240 and 240.
        float lightmapX = packedLight % 65536;
        float lightmapY = packedLight / 65536;
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        // Both coordinates are set to 240.0F, so the tint ignores the brightness saved above.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        GlStateManager.func_179131_c(1.0F, 0.4F, 0.0F, 1.0F); // ~ (255,102,0)

        // Рисуем модель мобов/игроков
        GlStateManager.func_179088_q();
        // The offset (-1, -10) pulls the overlay toward the camera so it wins the depth test
        // against the identical geometry already drawn, instead of flickering against it. It is
        // reset to (0, 0) afterwards.
        GlStateManager.func_179136_a(-1.0F, -10.0F);

        ModelBase model = renderer.func_177087_b();
        // Uses the same pose arguments the renderer received, so the overlay follows the base
        // model's limbs and head.
        model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // Сбрасываем состояние GL
        GlStateManager.func_179136_a(0.0F, 0.0F);
        GlStateManager.func_179113_r();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
        // Puts back the saved lightmap; without this, later draws would stay at 240, 240.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightmapX, lightmapY);
        GlStateManager.func_179099_b();

        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
