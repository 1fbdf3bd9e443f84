/*
 * Draws a translucent blue tint over the whole screen while ThermalState.isOn reports true for the
 * local player, as a client-only overlay event handler. Overlay post-events are filtered down to
 * the ALL element so the tint is drawn once per frame. The GL state calls around the quad come in
 * pairs: those set before drawing are undone after it.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Loaded only on the client, since it reads the client instance and draws to the screen.
 */
@SideOnly(Side.CLIENT)
public class ThermalWorldOverlay {

    /**
     * Held for the handler's lifetime; its player field is read on every event.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // draw only once (when events for ALL elements are fired)
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        // With no player there is nothing to pass to ThermalState.isOn, so drawing stops here.
        if (mc.field_71439_g == null) return;
        if (!ThermalState.isOn(mc.field_71439_g)) return;

        // Falls back to a freshly built resolution when the event carries none; w and h are in
        // scaled units, so the quad covers the screen at any GUI scale.
        ScaledResolution res = (event.getResolution() != null)
                ? event.getResolution()
                : new ScaledResolution(mc);
        int w = res.func_78326_a();
        int h = res.func_78328_b();

        // сохраняем состояние GL
        GlStateManager.func_179094_E();
        GlStateManager.func_179097_i();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);

        // цвет фильтра
        int r = 0, g = 0x66, b = 0xFF, a = 90;

        // Channels run 0 to 255, so alpha 90 makes the tint about 35% opaque (90/255 ≈ 0.35) over
        // green 0x66 (102) and full blue.
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        // One quad through (0,h), (w,h), (w,0), (0,0), so it spans the full scaled screen; each
        // vertex must give position then color to match the format begun above.
        buf.func_181662_b(0, h, 0.0D).func_181669_b(r, g, b, a).func_181675_d();
        buf.func_181662_b(w, h, 0.0D).func_181669_b(r, g, b, a).func_181675_d();
        buf.func_181662_b(w, 0, 0.0D).func_181669_b(r, g, b, a).func_181675_d();
        buf.func_181662_b(0, 0, 0.0D).func_181669_b(r, g, b, a).func_181675_d();
        // Submits the buffer, and must run before the state below is undone.
        tess.func_78381_a();

        // восстановить состояние GL
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
        GlStateManager.func_179126_j();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179121_F();
    }
}
