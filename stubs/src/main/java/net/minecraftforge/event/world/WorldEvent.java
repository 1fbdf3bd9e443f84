package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's WorldEvent, written from this mod's calls. */
public class WorldEvent extends Event {
    private final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /** Fired when a world is loaded (server and client worlds). */
    public static class Load extends WorldEvent {
        public Load(World world) {
            super(world);
        }
    }

    /** Fired when a server world is saved. */
    public static class Save extends WorldEvent {
        public Save(World world) {
            super(world);
        }
    }

    /** Fired when a world is unloaded. */
    public static class Unload extends WorldEvent {
        public Unload(World world) {
            super(world);
        }
    }
}
