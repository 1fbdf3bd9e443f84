package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's CommandBase, written from this mod's calls. */
public abstract class CommandBase implements ICommand {
    /** getRequiredPermissionLevel: operators only unless a command says otherwise. */
    public int func_82362_a() {
        return 4;
    }

    /** checkPermission: the sender must have the required level for this command's name. */
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    /** parseInt with bounds */
    public static int func_175764_a(String input, int min, int max) throws CommandException {
        int value;
        try {
            value = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new CommandException("commands.generic.num.invalid", input);
        }
        if (value < min) throw new CommandException("commands.generic.num.tooSmall", value, min);
        if (value > max) throw new CommandException("commands.generic.num.tooBig", value, max);
        return value;
    }

    /** getPlayer: an online player by name (any case) or UUID; never null. */
    public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws CommandException {
        for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
            if (player.func_70005_c_().equalsIgnoreCase(target) || player.func_110124_au().toString().equalsIgnoreCase(target)) {
                return player;
            }
        }
        throw new CommandException("commands.generic.player.notFound", target);
    }

    /** getListOfStringsMatchingLastWord */
    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    /** getListOfStringsMatchingLastWord: the possibilities that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> out = new ArrayList<>();
        for (Object o : possibilities) {
            String s = String.valueOf(o);
            if (s.regionMatches(true, 0, last, 0, last.length())) out.add(s);
        }
        return out;
    }
}
