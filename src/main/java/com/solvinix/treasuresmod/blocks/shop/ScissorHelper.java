/*
 * Clips GL drawing to a rectangle given in scaled GUI units; startScissor turns clipping on and
 * endScissor turns the same capability off, so each start needs a matching end.
 */
package com.solvinix.treasuresmod.blocks.shop;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ScissorHelper {
    public static void startScissor(Minecraft minecraft, int x, int y, int width, int height) {
        int scale = minecraft.field_71474_y.field_74335_Z;
        
        if (scale == 0) scale = 1000;
        
        int scaleFactor = 1;
        // Raises the factor while the next one still leaves field_71443_c at least 320 and
        // field_71440_d at least 240 per unit; 1920 by 1080 with scale 0 (treated as 1000) stops
        // at 4, since 1080/5 = 216.
        while (scaleFactor < scale && minecraft.field_71443_c / (scaleFactor + 1) >= 320 && minecraft.field_71440_d / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        
        int scissorX = x * scaleFactor;
        int scissorY = minecraft.field_71440_d - (y + height) * scaleFactor;
        int scissorWidth = width * scaleFactor;
        int scissorHeight = height * scaleFactor;
        
        GL11.glEnable(3089);
        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);
    }
    
    public static void endScissor() {
        GL11.glDisable(3089);
    }
}
