package net.minecraft.util;

/** Stand-in for Minecraft's IStringSerializable, written from this mod's calls. */
public interface IStringSerializable {
    /** getName */
    String func_176610_l();
}
