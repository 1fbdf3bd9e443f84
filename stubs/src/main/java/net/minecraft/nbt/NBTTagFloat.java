package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagFloat, written from this mod's calls. */
public class NBTTagFloat extends NBTPrimitive {
    public NBTTagFloat(float data) {
        super(data, 5);
    }
}
