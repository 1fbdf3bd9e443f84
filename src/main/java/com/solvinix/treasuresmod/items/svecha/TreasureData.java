/*
 * Shared static treasure state: a null lastFoundTreasure means none, and lastDistance starts at
 * -1.
 */
package com.solvinix.treasuresmod.items.svecha;

import net.minecraft.util.math.BlockPos;

public class TreasureData {
    public static BlockPos lastFoundTreasure = null;
    public static double lastDistance = -1;
}
