/*
 * Draws an aiming bar on the client while the local player holds InitItems.ELBRUS and
 * SignalBoxData returns a signal box for the player's UUID. Accuracy is computed by a private copy
 * of the AccuracyUtil formula. It sets the bar's hue, from red at 0 to green at 1, and the length
 * of two bars. The bars grow inward from both ends of a dark 200-pixel strip placed 50 pixels
 * above the screen bottom.
 */
package com.solvinix.treasuresmod.items.elbrus;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.ucak.SignalBoxData;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "treasuresmod", value = Side.CLIENT)
public class ElbrusHUD {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires for many element types, and reacting only to ALL draws the bar once per
        // overlay pass.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        ItemStack held = player.func_184614_ca();
        if (held == null || held.func_77973_b() != InitItems.ELBRUS) return;

        UUID me = player.func_110124_au();
        BlockPos target = SignalBoxData.getSignalBox(me);
        // With no signal box stored for this UUID there is nothing to aim at, so nothing is drawn.
        if (target == null) return;

        float acc = getAccuracy(player, target);
        acc = MathHelper.func_76131_a(acc, 0f, 1f);

        // Hue runs from 0 (red) at acc 0 to 0.33 (green) at acc 1. For example, acc 0.5 gives hue
        // 0.165, roughly yellow.
        float hue = acc * 0.33f;
        int color = Color.HSBtoRGB(hue, 1f, 1f);

        ScaledResolution res = new ScaledResolution(mc);
        // width is half the strip, so the background spans cx - 100 to cx + 100.
        int width = 100;
        int height = 8;
        int cx = res.func_78326_a() / 2;
        int y = res.func_78328_b() - 50;

        // Each side fills prog pixels. For example, acc 0.75 gives 75, and the two bars meet at cx
        // only when acc is 1.
        int prog = (int)(width * acc);

        GlStateManager.func_179094_E();
        // 0x80000000 is half-transparent black, drawn first so the colored bars sit on top of it.
        drawRect(cx - width, y, cx + width, y + height, 0x80000000); // Фон

        drawRect(cx - width, y, cx - width + prog, y + height, 0xFF000000 | color); // левый
        drawRect(cx + width - prog, y, cx + width, y + height, 0xFF000000 | color); // правый
        GlStateManager.func_179121_F();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }

    /**
     * Same formula as AccuracyUtil.getAccuracy but a separate copy, so changing one does not
     * change the other.
     */
    private static float getAccuracy(EntityPlayer player, BlockPos target) {
        Vec3d eye = player.func_174824_e(1.0F);
        Vec3d look = player.func_70040_Z().func_72432_b();
        Vec3d box = new Vec3d(target).func_72441_c(0.5, 0.5, 0.5);
        Vec3d dir = box.func_178788_d(eye).func_72432_b();
        float dot = (float) look.func_72430_b(dir);
        return MathHelper.func_76131_a(dot, 0f, 1f);
    }

    private static void drawRect(int x1, int y1, int x2, int y2, int color) {
        Gui.func_73734_a(x1, y1, x2, y2, color);
    }
}
