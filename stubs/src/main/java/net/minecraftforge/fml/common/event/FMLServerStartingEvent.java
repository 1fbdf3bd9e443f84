package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

/** Stand-in for FML's FMLServerStartingEvent, written from this mod's calls: fired as the integrated server starts, before its world loads. */
public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    /** Adds the command to the server's command manager. */
    public void registerServerCommand(ICommand command) {
        server.commands().register(command);
    }
}
