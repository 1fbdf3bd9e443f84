package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Stand-in for Forge's MinecraftForge, written from this mod's calls: holds the one event bus of the game. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
