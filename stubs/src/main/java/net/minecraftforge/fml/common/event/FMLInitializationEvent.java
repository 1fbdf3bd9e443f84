package net.minecraftforge.fml.common.event;

/** Stand-in for FML's FMLInitializationEvent, written from this mod's calls. */
public class FMLInitializationEvent {
}
