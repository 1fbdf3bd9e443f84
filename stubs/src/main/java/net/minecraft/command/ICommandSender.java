package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

/** Stand-in for Minecraft's ICommandSender, written from this mod's calls. */
public interface ICommandSender {
    /** sendMessage: senders that cannot read chat ignore it. */
    default void func_145747_a(ITextComponent component) {
    }

    /** canUseCommand: whether this sender has the permission level for the named command. */
    boolean func_70003_b(int permLevel, String commandName);
}
