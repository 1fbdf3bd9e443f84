package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.relauncher.Side;
import standin.Commands;
import standin.Game;

/** Stand-in for Minecraft's MinecraftServer, written from this mod's calls. */
public class MinecraftServer {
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
        WorldServer loaded = worlds.get(dimension);
        if (loaded != null) return loaded;
        File dir = dimension == 0 ? worldDir : new File(worldDir, "DIM" + dimension);
        dir.mkdirs();
        WorldServer world = new WorldServer(this, dir, dimension);
        worlds.put(dimension, world);
        Game.runAs(Side.SERVER, () -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world)));
        return world;
    }

    /** The loaded worlds, overworld first (host plumbing). */
    public List<WorldServer> worlds() {
        return new ArrayList<>(worlds.values());
    }

    /** getPlayerList */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** getOnlinePlayerNames */
    public String[] func_71213_z() {
        return playerList.func_181057_v().stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
    }

    /** addScheduledTask: runs the task on the server's game thread. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return Game.get().schedule(Side.SERVER, task);
    }

    /** The command manager (host plumbing). */
    public Commands commands() {
        return commands;
    }
}
