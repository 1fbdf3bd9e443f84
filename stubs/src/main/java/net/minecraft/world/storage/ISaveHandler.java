package net.minecraft.world.storage;

import java.io.File;

/** Stand-in for Minecraft's ISaveHandler, written from this mod's calls. */
public interface ISaveHandler {
    /** getWorldDirectory: the world's save folder (null for a client world). */
    File func_75765_b();
}
