package net.minecraftforge.fml.common.event;

/** Stand-in for FML's FMLPostInitializationEvent, written from this mod's calls. */
public class FMLPostInitializationEvent {
}
