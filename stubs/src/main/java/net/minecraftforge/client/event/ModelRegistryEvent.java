package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's ModelRegistryEvent, written from this mod's calls: fired on the client after the registry events, for model registration. */
public class ModelRegistryEvent extends Event {
}
