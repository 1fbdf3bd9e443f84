package net.minecraft.command;

/** Stand-in for Minecraft's WrongUsageException, written from this mod's calls. */
public class WrongUsageException extends CommandException {
    /** The message is the usage text or its translation key; it is shown as "Usage: ...". */
    public WrongUsageException(String usage, Object... args) {
        super(usage, args);
    }
}
