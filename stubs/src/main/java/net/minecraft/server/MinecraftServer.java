package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;
import standin.Commands;
import standin.Game;

/** Stand-in for Minecraft's MinecraftServer, written from this mod's calls. */
public class MinecraftServer implements ICommandSender {
    private final File worldDir;
    private final Map<Integer, WorldServer> worlds = new TreeMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands(this);

    /** The integrated server of a save folder (host plumbing). */
    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
    }

    /** getWorld: a dimension's world, loaded on first use (the overworld in the save folder, others in DIM&lt;id&gt;). */
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null) {
            File dir = dimension == 0 ? worldDir : new File(worldDir, "DIM" + dimension);
            dir.mkdirs();
            WorldServer loaded = new WorldServer(this, dir, dimension);
            worlds.put(dimension, loaded);
            Game.runAs(Side.SERVER, () -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(loaded)));
            world = loaded;
        }
        return world;
    }

    /** The loaded worlds, overworld first (host plumbing). */
    public List<WorldServer> worlds() {
        return new ArrayList<>(worlds.values());
    }

    /** Forgets the worlds after they were unloaded (host plumbing). */
    public void unloadWorlds() {
        worlds.clear();
    }

    /** getPlayerList */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** getOnlinePlayerNames */
    public String[] func_71213_z() {
        List<EntityPlayerMP> players = playerList.func_181057_v();
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) names[i] = players.get(i).func_70005_c_();
        return names;
    }

    /** addScheduledTask: runs the task on the server's game thread. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        Game.get().schedule(Side.SERVER, () -> {
            future.run();
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                LogManager.getLogger().fatal("Error executing task", e.getCause());
            }
        });
        return future;
    }

    /** The server console may run every command. */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    /** The command manager (host plumbing). */
    public Commands commands() {
        return commands;
    }
}
