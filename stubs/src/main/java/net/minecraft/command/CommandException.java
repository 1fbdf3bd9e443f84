package net.minecraft.command;

/** Stand-in for Minecraft's CommandException, written from this mod's calls. */
public class CommandException extends Exception {
    private final Object[] args;

    /** The message is a translation key; the arguments fill its %s places. */
    public CommandException(String key, Object... args) {
        super(key);
        this.args = args;
    }

    /** The translation arguments (host plumbing). */
    public Object[] errorArgs() {
        return args;
    }
}
