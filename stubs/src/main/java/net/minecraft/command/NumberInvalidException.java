package net.minecraft.command;

/** Stand-in for Minecraft's NumberInvalidException, written from this mod's calls. */
public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String key, Object... args) {
        super(key, args);
    }
}
