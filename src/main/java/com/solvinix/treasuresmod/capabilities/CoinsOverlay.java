/*
 * Draws one line of text announcing an added coin amount for 60 render passes: show builds the
 * text from the amount and restarts the countdown, and onRenderOverlay draws it while the
 * countdown stays above zero. Text, colour and countdown are static, so a second show replaces the
 * first message and restarts the timer.
 */
package com.solvinix.treasuresmod.capabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CoinsOverlay {
    private static int displayTicks = 0;
    private static String text = "";
    private static int color = 0x00FF00;

    public static void show(int amount) {
        text = "+" + amount + " \ufffd\ufffd\ufffd\ufffd\ufffd";
        color = 0x00FF00;
        displayTicks = 60;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (displayTicks <= 0) return;
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution res = new ScaledResolution(mc);
        int x = res.func_78326_a() / 2;
        int y = res.func_78328_b() - 60;
        // The x position is shifted left by half of func_78256_a's result for the text, centring
        // it on x.
        mc.field_71466_p.func_175063_a(text, x - mc.field_71466_p.func_78256_a(text) / 2, y, color);
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        displayTicks--;
    }
}
