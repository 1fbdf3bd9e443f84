package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTTagInt, written from this mod's calls. */
public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int data) {
        super(data, 3);
    }
}
