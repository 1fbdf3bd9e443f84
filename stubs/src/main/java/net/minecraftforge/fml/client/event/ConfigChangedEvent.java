package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's ConfigChangedEvent, written from this mod's calls: fired when a mod's config was edited in game. */
public class ConfigChangedEvent extends Event {
    private final String modID;

    public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
        this.modID = modID;
    }

    public String getModID() {
        return modID;
    }

    /** Fired first: mods copy the edited values into their fields. */
    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
            super(modID, configID, isWorldRunning, requiresMcRestart);
        }
    }
}
