package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagShort, written from this mod's calls. */
public class NBTTagShort extends NBTPrimitive {
    public NBTTagShort(short data) {
        super(data, 2);
    }
}
