package net.minecraft.util.math;

/** Stand-in for Minecraft's MathHelper, written from this mod's calls. */
public class MathHelper {
    /**
     * Exact here, unlike Minecraft, whose sine and cosine come from a lookup table.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76125_a(int num, int min, int max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : (num > max ? max : num);
    }

}
