package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagLong, written from this mod's calls. */
public class NBTTagLong extends NBTPrimitive {
    public NBTTagLong(long data) {
        super(data, 4);
    }
}
