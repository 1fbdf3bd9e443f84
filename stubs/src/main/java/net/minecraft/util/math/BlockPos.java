package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Stand-in for Minecraft's BlockPos, written from this mod's calls. */
public class BlockPos {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    private static final int X_BITS = 26, Z_BITS = 26, Y_BITS = 12;
    private static final int Y_SHIFT = Z_BITS, X_SHIFT = Y_SHIFT + Y_BITS;

    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Vec3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    public BlockPos func_177979_c(int n) {
        return func_177982_a(0, -n, 0);
    }

    public BlockPos func_177972_a(EnumFacing f) {
        return func_177982_a(f.func_82601_c(), f.func_96559_d(), f.func_82599_e());
    }

    public BlockPos func_185334_h() {
        return this;
    }

    /** distanceSq to another position */
    public double func_177951_i(BlockPos o) {
        return func_177954_c(o.x, o.y, o.z);
    }

    /** distanceSq to a point */
    public double func_177954_c(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** toLong: x 26 bits, y 12 bits, z 26 bits */
    public long func_177986_g() {
        return ((long) x & ((1L << X_BITS) - 1)) << X_SHIFT | ((long) y & ((1L << Y_BITS) - 1)) << Y_SHIFT
                | ((long) z & ((1L << Z_BITS) - 1));
    }

    /** fromLong */
    public static BlockPos func_177969_a(long l) {
        int x = (int) (l << (64 - X_SHIFT - X_BITS) >> (64 - X_BITS));
        int y = (int) (l << (64 - Y_SHIFT - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (l << (64 - Z_BITS) >> (64 - Z_BITS));
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        // Here only another BlockPos can be equal, unlike Minecraft, where BlockPos extends Vec3i
        // and equals any Vec3i with the same coordinates.
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
