package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/** Stand-in host: the server's command manager (registered commands, running a typed line). */
public final class Commands {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new TreeMap<>();

    public Commands(MinecraftServer server) {
        this.server = server;
    }

    public void register(ICommand command) {
        // Only the name is mapped; the game's handler maps aliases too.
        commands.put(command.func_71517_b(), command);
    }

    /** Runs a command line (without the leading "/") for a sender; failures reach the sender as red chat. */
    public void run(ICommandSender sender, String line) {
        String[] words = line.trim().split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            fail(sender, "commands.generic.notFound");
        } else if (!command.func_184882_a(server, sender)) {
            fail(sender, "commands.generic.permission");
        } else {
            try {
                // Unlike the game's handler, no Forge CommandEvent is posted first.
                command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (CommandException e) {
                fail(sender, e.getMessage(), e.errorArgs());
            } catch (RuntimeException e) {
                e.printStackTrace();
                fail(sender, "commands.generic.exception");
            }
        }
    }

    private static void fail(ICommandSender sender, String key, Object... args) {
        sender.func_145747_a(new TextComponentString(TextFormatting.RED + new TextComponentTranslation(key, args).func_150260_c()));
    }
}
