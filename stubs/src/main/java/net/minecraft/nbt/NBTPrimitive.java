package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTPrimitive (the number tags), written from this mod's calls. */
public abstract class NBTPrimitive extends NBTBase {
    abstract Number value();

    private boolean decimal() {
        return value() instanceof Double || value() instanceof Float;
    }

    public long func_150291_c() {
        return decimal() ? (long) Math.floor(value().doubleValue()) : value().longValue();
    }

    public int func_150287_d() {
        return decimal() ? (int) Math.floor(value().doubleValue()) : value().intValue();
    }

    public short func_150289_e() {
        return (short) func_150287_d();
    }

    public byte func_150290_f() {
        return (byte) func_150287_d();
    }

    public double func_150286_g() {
        return value().doubleValue();
    }

    public float func_150288_h() {
        return value().floatValue();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value().equals(((NBTPrimitive) o).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode() * 31 + func_74732_a();
    }
}
