package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's EventPriority, written from this mod's calls. Handlers run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
