/*
 * Every method is empty, so no OpenGL state is changed or cached, whereas Minecraft's caches the
 * state and makes the GL calls.
 */
package net.minecraft.client.renderer;

/** Stand-in for Minecraft's GlStateManager, written from this mod's calls (nothing is drawn). */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179123_a() {
    }

    public static void func_179099_b() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179131_c(float r, float g, float b, float a) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static void func_179145_e() {
    }

    public static void func_179140_f() {
    }

    public static void func_179091_B() {
    }

    public static void func_179101_C() {
    }

    public static void func_179142_g() {
    }

    public static void func_179119_h() {
    }

    public static void func_179088_q() {
    }

    public static void func_179113_r() {
    }

    public static void func_179136_a(float factor, float units) {
    }

    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }
}
