package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagDouble, written from this mod's calls. */
public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double data) {
        super(data, 6);
    }
}
