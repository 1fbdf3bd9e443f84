package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NBTPrimitive (the number tags), written from this mod's calls. */
public abstract class NBTPrimitive extends NBTBase {
    private final Number value;
    private final byte type;

    NBTPrimitive(Number value, int type) {
        this.value = value;
        this.type = (byte) type;
    }

    private boolean decimal() {
        return value instanceof Double || value instanceof Float;
    }

    public long func_150291_c() {
        return decimal() ? (long) Math.floor(value.doubleValue()) : value.longValue();
    }

    public int func_150287_d() {
        return decimal() ? (int) Math.floor(value.doubleValue()) : value.intValue();
    }

    public short func_150289_e() {
        return (short) func_150287_d();
    }

    public byte func_150290_f() {
        return (byte) func_150287_d();
    }

    public double func_150286_g() {
        return value.doubleValue();
    }

    public float func_150288_h() {
        return value.floatValue();
    }

    @Override
    public byte func_74732_a() {
        return type;
    }

    /** A number tag never changes, so it is its own copy. */
    @Override
    public NBTBase func_74737_b() {
        // Minecraft's copy returns a new tag, so identity checks differ here.
        return this;
    }

    @Override
    void write(DataOutput out) throws IOException {
        switch (type) {
            case 1: out.writeByte(value.byteValue()); break;
            case 2: out.writeShort(value.shortValue()); break;
            case 3: out.writeInt(value.intValue()); break;
            case 4: out.writeLong(value.longValue()); break;
            case 5: out.writeFloat(value.floatValue()); break;
            default: out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public String toString() {
        return value + new String[] {"", "b", "s", "", "L", "f", "d"}[type];
    }

    @Override
    public boolean equals(Object o) {
        // Compares boxed values, so 0.0 and -0.0 differ and NaN matches NaN, unlike Minecraft's
        // float and double tags, which compare with ==.
        return o != null && o.getClass() == getClass() && value.equals(((NBTPrimitive) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + type;
    }
}
