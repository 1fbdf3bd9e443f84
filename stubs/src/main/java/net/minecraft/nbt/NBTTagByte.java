package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagByte, written from this mod's calls. */
public class NBTTagByte extends NBTPrimitive {
    public NBTTagByte(byte data) {
        super(data, 1);
    }
}
