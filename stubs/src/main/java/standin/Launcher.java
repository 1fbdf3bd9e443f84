package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

/**
 * Stand-in host: the launcher. Loads the mod found on the class path, starts the integrated server with
 * the world in run/world and the config in run/config, logs the player in and ticks the game.
 */
public final class Launcher {
    private static final String END = "\u0000end";
    private static int printed;

    private Launcher() {
    }

    /**
     * Starts the game in runDir (the mod is loaded once per JVM): the server, the player logged in and a first
     * tick. While a game runs, returns it.
     */
    public static synchronized Game start(File runDir) {
        if (Game.get() != null) return Game.get();
        if (Minecraft.func_71410_x() == null) new Minecraft();
        try {
            ModLoader.load(new File(runDir, "config"));
        } catch (Exception e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
        return Game.start(runDir);
    }

    /**
     * Plays in ./run: each line on standard input is the player's chat ("/..." runs a command), the game ticks
     * 20 times a second, chat reaching the player is printed; end of input or /stop saves and ends.
     */
    public static void main(String[] args) throws Exception {
        Game game = start(new File(args.length > 0 ? args[0] : "run"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // input closed
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        printChat();
        long next = System.currentTimeMillis();
        boolean running = true;
        while (running) {
            for (String line; running && (line = lines.poll()) != null; ) {
                String typed = line.trim();
                if (line.equals(END) || typed.equals("/stop")) running = false;
                else if (!typed.isEmpty()) game.sendChat(typed);
            }
            game.tick();
            printChat();
            next += 50;
            long wait = next - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
            else next = System.currentTimeMillis();
        }
        game.stop();
        printChat();
        System.out.flush();
        System.exit(0);
    }

    /** Prints the chat lines that reached the player since the last call, as plain text. */
    private static void printChat() {
        List<ITextComponent> chat = ClientLoop.chat();
        for (; printed < chat.size(); printed++) {
            System.out.println(chat.get(printed).func_150260_c().replaceAll("\u00a7.", ""));
        }
    }
}
