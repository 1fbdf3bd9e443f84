package net.minecraft.util.math;

/** Stand-in for Minecraft's Vec3d, written from this mod's calls. */
public class Vec3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public Vec3d(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** subtract: this - v */
    public Vec3d func_178788_d(Vec3d v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    /** add */
    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** addVector */
    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** scale */
    public Vec3d func_186678_a(double f) {
        return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
    }

    /** normalize: the zero vector for very short vectors */
    public Vec3d func_72432_b() {
        double len = Math.sqrt(func_189985_c());
        return len < 1.0E-4D ? new Vec3d(0.0D, 0.0D, 0.0D) : new Vec3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    /** dotProduct */
    public double func_72430_b(Vec3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    /** lengthSquared */
    public double func_189985_c() {
        return func_72430_b(this);
    }

    /** squareDistanceTo */
    public double func_72436_e(Vec3d v) {
        return v.func_178788_d(this).func_189985_c();
    }

    /** rotatePitch (radians, around the x axis) */
    public Vec3d func_178789_a(float pitch) {
        // Rotation uses the exact sine and cosine of this stub's MathHelper, so results can differ
        // slightly from Minecraft's table-based ones.
        double c = MathHelper.func_76134_b(pitch), s = MathHelper.func_76126_a(pitch);
        return new Vec3d(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
    }

    /** rotateYaw (radians, around the y axis) */
    public Vec3d func_178785_b(float yaw) {
        double c = MathHelper.func_76134_b(yaw), s = MathHelper.func_76126_a(yaw);
        return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        // The longs are mixed before being folded to an int here, while Minecraft folds each
        // coordinate first, so hash values differ.
        long h = Double.doubleToLongBits(field_72450_a);
        h = 31 * h + Double.doubleToLongBits(field_72448_b);
        h = 31 * h + Double.doubleToLongBits(field_72449_c);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
