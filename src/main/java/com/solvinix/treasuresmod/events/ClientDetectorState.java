/*
 * Keeps the client's latest detector bar count, set by the packet handlers and read through
 * getBars.
 */
package com.solvinix.treasuresmod.events;

import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientDetectorState {
    private static int bars = 0; // 0..10

    public static void setBars(int b) {
        // Clamps the value, so 12 becomes 10.
        bars = MathHelper.func_76125_a(b, 0, 10);
    }

    public static int getBars() {
        return bars;
    }
}
