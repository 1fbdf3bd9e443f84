/*
 * Scores how squarely a player faces a block. It takes the dot product of the normalized view
 * vector and the normalized direction from the eye point to the block center (target plus 0.5 on
 * each axis), clamped to 0..1.
 */
package com.solvinix.treasuresmod.items.elbrus;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

public class AccuracyUtil {
    public static float getAccuracy(EntityPlayer player, BlockPos target) {
        Vec3d eye = player.func_174824_e(1.0F);
        Vec3d view = player.func_70040_Z().func_72432_b();
        Vec3d boxCenter = new Vec3d(target).func_72441_c(0.5, 0.5, 0.5);
        Vec3d dirToBox = boxCenter.func_178788_d(eye).func_72432_b();

        double dot = view.func_72430_b(dirToBox);
        return MathHelper.func_76131_a((float) dot, 0f, 1f);
    }
}
