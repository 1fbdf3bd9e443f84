package net.minecraft.command;

/** Stand-in for Minecraft's PlayerNotFoundException, written from this mod's calls. */
public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String key, Object... args) {
        super(key, args);
    }
}
