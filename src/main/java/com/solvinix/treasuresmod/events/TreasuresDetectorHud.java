/*
 * Draws a row of ten signal bars just above the hotbar while the local player holds the treasures
 * detector in the main hand. It fills as many bars, from the left, as
 * ClientDetectorState.getBars() reports, and leaves the rest grey.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TreasuresDetectorHud {

    @SubscribeEvent
    public void onRenderHotbar(RenderGameOverlayEvent.Post event) {
        // The Post event fires once for each overlay element, so filtering on HOTBAR draws the
        // bars once per frame, right after the hotbar is drawn.
        if (event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;

        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b() || held.func_77973_b() != InitItems.TREASURES_DETECTOR) {
            return;
        }

        int bars = ClientDetectorState.getBars();

        ScaledResolution sr = new ScaledResolution(mc);
        int centerX = sr.func_78326_a() / 2;
        // The row's top edge sits 56 scaled pixels above the bottom of the screen, so it moves
        // with the GUI scale.
        int baseY = sr.func_78328_b() - 56;

        int totalBars = 10;
        int barWidth = 4;
        int barHeight = 14;
        int gap = 2;

        // With these values the row is 10*4 + 9*2 = 58 pixels wide, so startX is centerX - 29 and
        // the row is centred.
        int totalWidth = totalBars * barWidth + (totalBars - 1) * gap;
        int startX = centerX - totalWidth / 2;

        int colorBg = 0x66000000;
        int colorFg = 0xFF55FF55;
        int colorEmpty = 0x66444444;

        for (int i = 0; i < totalBars; i++) {
            int x1 = startX + i * (barWidth + gap);
            int y1 = baseY;
            int x2 = x1 + barWidth;
            int y2 = y1 + barHeight;

            Gui.func_73734_a(x1, y1, x2, y2, colorBg);

            // The inner rectangle is inset by one pixel on each side, so the translucent black
            // background shows as a frame around each bar.
            int ix1 = x1 + 1;
            int iy1 = y1 + 1;
            int ix2 = x2 - 1;
            int iy2 = y2 - 1;

            // A bar count of 10 or more fills every bar, and zero or a negative count fills none.
            if (i < bars) {
                Gui.func_73734_a(ix1, iy1, ix2, iy2, colorFg);
            } else {
                Gui.func_73734_a(ix1, iy1, ix2, iy2, colorEmpty);
            }
        }
    }
}
