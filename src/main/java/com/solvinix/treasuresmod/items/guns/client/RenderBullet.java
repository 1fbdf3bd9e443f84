/*
 * Draws each bullet entity as a short orange line that starts at the bullet's position,
 * interpolated for the current frame, and points along its direction of motion. Texturing and
 * lighting are turned off and blending is turned on around the draw, then restored in reverse,
 * inside one pushed matrix. The nested Factory builds a renderer for a given RenderManager.
 */
package com.solvinix.treasuresmod.items.guns.client;

import com.solvinix.treasuresmod.items.guns.EntityBullet;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.client.registry.IRenderFactory;

/**
 * Рендерер для пули (трассер)
 */
public class RenderBullet extends Render<EntityBullet> {
    /**
     * Returned by the texture getter, although the draw path disables texturing before drawing.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("treasuresmod:textures/entity/bullet.png");

    public RenderBullet(RenderManager renderManager) {
        super(renderManager);
    }

    /**
     * The start point is rebuilt from the entity's previous and current coordinates instead of
     * from x, y and z.
     */
    @Override
    public void func_76986_a(EntityBullet entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Интерполяция позиции между обновлениями
        Vec3d prevPos = new Vec3d(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        Vec3d currentPos = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        // prev + (current - prev) * partialTicks; for example, prev z 10, current z 12 and
        // partialTicks 0.25 give z 10.5.
        Vec3d interpolatedPos = prevPos.func_178787_e(currentPos.func_178788_d(prevPos).func_186678_a(partialTicks));

        // Получаем вектор скорости для ориентации трассера
        Vec3d motion = new Vec3d(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);

        // Нормализуем вектор скорости, если он ненулевой
        if (motion.func_189985_c() > 0) {
            // Normalizing only when the squared length is above zero avoids a zero-length
            // division; a motionless bullet keeps zero motion, so both vertices coincide.
            motion = motion.func_72432_b();
        }

        // Создаем конечную точку трассера на основе скорости
        double tracerLength = 0.5; // Длина трассера
        // For example, motion (0, 0, 3) normalizes to (0, 0, 1), so a start z of 10.5 puts the end
        // at z 11.0.
        Vec3d tracerEnd = interpolatedPos.func_178787_e(motion.func_186678_a(tracerLength));

        // Настраиваем OpenGL для рендеринга
        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x(); // Отключаем текстуры
        GlStateManager.func_179140_f(); // Отключаем освещение
        GlStateManager.func_179147_l(); // Включаем смешивание
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        // Цвет трассера (желтый/оранжевый)
        GlStateManager.func_179131_c(1.0F, 0.5F, 0.0F, 1.0F);

        // Рендерим только линию трассера (без квадратов пули)
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Draw mode 3 is the OpenGL line strip, so the two vertices below form a single segment.
        buffer.func_181668_a(3, DefaultVertexFormats.field_181706_f);

        // Центральная линия
        buffer.func_181662_b(
                interpolatedPos.field_72450_a - this.field_76990_c.field_78730_l,
                interpolatedPos.field_72448_b - this.field_76990_c.field_78731_m,
                interpolatedPos.field_72449_c - this.field_76990_c.field_78728_n
        ).func_181666_a(1.0F, 0.5F, 0.0F, 1.0F).func_181675_d();

        // Both vertices subtract the same render manager offsets, so the segment keeps its
        // world-space length of 0.5.
        buffer.func_181662_b(
                tracerEnd.field_72450_a - this.field_76990_c.field_78730_l,
                tracerEnd.field_72448_b - this.field_76990_c.field_78731_m,
                tracerEnd.field_72449_c - this.field_76990_c.field_78728_n
        ).func_181666_a(1.0F, 0.5F, 0.0F, 1.0F).func_181675_d();

        // The line is drawn while blending is on and texturing is off; the state is restored only
        // after this call.
        tessellator.func_78381_a();

        // Восстанавливаем состояние OpenGL
        GlStateManager.func_179084_k(); // Выключаем смешивание
        GlStateManager.func_179145_e(); // Включаем освещение
        GlStateManager.func_179098_w(); // Включаем текстуры
        // Pops the matrix pushed before the state changes, so the two calls must stay paired.
        GlStateManager.func_179121_F();
    }

    @Override
    protected ResourceLocation func_110775_a(EntityBullet entity) {
        return TEXTURE;
    }

    /**
     * Lets registration pass a constructor function and defer building the renderer until a
     * RenderManager exists.
     */
    public static class Factory implements IRenderFactory<EntityBullet> {
        @Override
        public Render<? super EntityBullet> createRenderFor(RenderManager manager) {
            return new RenderBullet(manager);
        }
    }
}
