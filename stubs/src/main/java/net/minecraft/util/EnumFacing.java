package net.minecraft.util;

import com.google.common.base.Predicate;
import java.util.Arrays;
import java.util.Locale;
import javax.annotation.Nullable;

/** Stand-in for Minecraft's EnumFacing, written from this mod's calls. */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int dx, dy, dz;

    EnumFacing(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getHorizontalIndex (south 0, west 1, north 2, east 3; -1 for up and down) */
    public int func_176736_b() {
        return Arrays.asList(HORIZONTALS).indexOf(this);
    }

    /** getOpposite: each face is listed beside its opposite */
    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public int func_82601_c() {
        return dx;
    }

    public int func_96559_d() {
        return dy;
    }

    public int func_82599_e() {
        return dz;
    }

    /** getHorizontal: by horizontal index, wrapping */
    public static EnumFacing func_176731_b(int horizontalIndex) {
        return HORIZONTALS[Math.abs(horizontalIndex % 4)];
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return func_176610_l();
    }

    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final EnumFacing[] facings;

        Plane(EnumFacing... facings) {
            this.facings = facings;
        }

        @Override
        public boolean apply(@Nullable EnumFacing facing) {
            return facing != null && Arrays.asList(facings).contains(facing);
        }
    }
}
