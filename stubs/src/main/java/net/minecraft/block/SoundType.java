package net.minecraft.block;

/** Stand-in for Minecraft's SoundType, written from this mod's calls (sounds are not played). */
public class SoundType {
    /** GROUND */
    public static final SoundType field_185849_b = new SoundType();

    private SoundType() {
    }
}
