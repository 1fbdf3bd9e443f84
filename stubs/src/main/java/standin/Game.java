package standin;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent.Clone;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;

/**
 * Stand-in host: the running game, one integrated server and one client on one thread. Host actions
 * that start on the client (clicks, chat, login, respawn, dimension change) run their client half at
 * once and end with the tick that carries their packet to the server and the answer back.
 */
public final class Game {
    public static final String PLAYER_NAME = "Player";
    /** Chunks provided around each player, in chunks. */
    private static final int VIEW = 4;

    private static Game current;
    private static Side side = Side.CLIENT;

    /** The integrated server. */
    public final MinecraftServer server;
    /** The client, == Minecraft.func_71410_x(). */
    public final Minecraft client;
    private final File worldDir;
    private EntityPlayerMP local;
    private final Queue<Consumer<EntityPlayerMP>> serverInbox = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> clientInbox = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> serverTasks = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> clientTasks = new ConcurrentLinkedQueue<>();
    private volatile Thread gameThread = Thread.currentThread();
    private boolean delivering;
    private boolean paused;

    private Game(File runDir) {
        worldDir = new File(runDir, "world");
        server = new MinecraftServer(worldDir);
        client = Minecraft.func_71410_x();
    }

    /** The running game, or null. */
    public static Game get() {
        return current;
    }

    /** Starts the integrated server of runDir/world (the mod must be loaded) and logs the player in. */
    static Game start(File runDir) {
        Game game = new Game(runDir);
        current = game;
        run(Side.SERVER, () -> {
            game.world().standinProvideChunks(new BlockPos(0, 64, 0), VIEW);
            ModLoader.fire(new FMLServerStartingEvent(game.server));
        });
        game.login();
        return game;
    }

    /** SERVER while server-side work runs, else CLIENT. */
    public static Side effectiveSide() {
        return side;
    }

    /** Runs work with the effective side set to the given side. */
    public static <T> T runAs(Side workSide, Supplier<T> work) {
        Side before = side;
        side = workSide;
        try {
            return work.get();
        } finally {
            side = before;
        }
    }

    private static void run(Side workSide, Runnable work) {
        runAs(workSide, () -> {
            work.run();
            return null;
        });
    }

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** The server entity of the client's player (null while logged out). */
    public EntityPlayerMP localPlayer() {
        return local;
    }

    /** The overworld. */
    public WorldServer world() {
        return server.func_71218_a(0);
    }

    /** Online players: the local one and any extra ones. */
    public List<EntityPlayerMP> players() {
        return server.func_184103_al().func_181057_v();
    }

    /** Op level of a player: 4 for the local player (the owner of the game), 0 for extra players. */
    public int permissionLevel(EntityPlayer player) {
        return player == local || player == client.field_71439_g ? 4 : 0;
    }

    /** A client->server packet: delivered in the next server tick with localPlayer(). */
    public void toServer(Consumer<EntityPlayerMP> delivery) {
        serverInbox.add(delivery);
    }

    /** A server->client packet: delivered in the client half of the tick; dropped unless target is the local player. */
    public void toClient(EntityPlayerMP target, Runnable delivery) {
        if (target != null && target == local) clientInbox.add(delivery);
    }

    /**
     * addScheduledTask (any thread): runs at once when called on that side's game thread outside packet delivery,
     * as in the game; otherwise in that side's next tick, after its packets. A task that throws is logged.
     */
    public ListenableFuture<Object> schedule(Side taskSide, Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        Runnable run = () -> {
            future.run();
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                LogManager.getLogger().fatal("Error executing task", e.getCause());
            }
        };
        if (taskSide == side && !delivering && Thread.currentThread() == gameThread) run.run();
        else (taskSide == Side.SERVER ? serverTasks : clientTasks).add(run);
        return future;
    }

    // ---- ticks ----

    /**
     * One game tick: the server's, then the client's (with one frame). Under a screen that pauses the game the
     * server only handles packets and tasks (it saves when the pause begins), as the integrated server does.
     */
    public void tick() {
        gameThread = Thread.currentThread();
        boolean wasPaused = paused;
        paused = client.field_71462_r != null && client.field_71462_r.func_73868_f() && local != null;
        if (paused && !wasPaused) save();
        run(Side.SERVER, this::serverTick);
        run(Side.CLIENT, this::clientTick);
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) tick();
    }

    private void serverTick() {
        delivering = true;
        try {
            for (Consumer<EntityPlayerMP> delivery; (delivery = serverInbox.poll()) != null; ) {
                if (local != null) delivery.accept(local);
            }
        } finally {
            delivering = false;
        }
        runTasks(serverTasks);
        if (paused) return;
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : server.worlds()) {
            post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.standinTick();
            world.standinUpdateEntities();
            post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (EntityPlayerMP p : new ArrayList<>(players())) {
            ((WorldServer) p.field_70170_p).standinProvideChunks(p.func_180425_c(), VIEW);
        }
        EntityPlayerMP p = local;
        if (p != null) {
            toClient(p, () -> {
                World clientWorld = client.field_71441_e;
                WorldSync.sync((WorldServer) p.field_70170_p, clientWorld);
                EntitySync.sync((WorldServer) p.field_70170_p, clientWorld, p, client.field_71439_g);
            });
        }
    }

    private void clientTick() {
        delivering = true;
        try {
            for (Runnable delivery; (delivery = clientInbox.poll()) != null; ) delivery.run();
        } finally {
            delivering = false;
        }
        runTasks(clientTasks);
        if (client.field_71439_g != null) {
            ClientLoop.tick();
            ClientLoop.frame();
        }
    }

    private static void runTasks(Queue<Runnable> tasks) {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    // ---- players ----

    /** Logs the local player in (their saved state, or a new player on the surface at spawn). */
    public EntityPlayerMP login() {
        if (local == null) {
            run(Side.SERVER, () -> {
                EntityPlayerMP p = join(PLAYER_NAME);
                local = p;
                clientInbox.add(() -> spawnClientPlayer(p, true));
                post(new PlayerEvent.PlayerLoggedInEvent(p));
            });
            tick();
        }
        return local;
    }

    /** An extra server-only player (no client), logged in (e.g. the other side of /pay). */
    public EntityPlayerMP addPlayer(String name) {
        return runAs(Side.SERVER, () -> {
            EntityPlayerMP p = join(name);
            post(new PlayerEvent.PlayerLoggedInEvent(p));
            return p;
        });
    }

    private EntityPlayerMP join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        EntityPlayerMP p = new EntityPlayerMP(world(), name, id);
        NBTTagCompound saved = read(playerFile(p));
        if (saved != null) {
            p.readFromNBT(saved);
            WorldServer world = server.func_71218_a(p.field_71093_bK);
            p.field_70170_p = world;
            world.standinProvideChunks(p.func_180425_c(), VIEW);
        } else {
            placeOnSurface(p, world());
        }
        players().add(p);
        ((WorldServer) p.field_70170_p).func_72838_d(p);
        return p;
    }

    private void placeOnSurface(EntityPlayerMP p, WorldServer world) {
        BlockPos at = new BlockPos((int) Math.floor(p.field_70165_t), 64, (int) Math.floor(p.field_70161_v));
        world.standinProvideChunks(at, VIEW);
        BlockPos top = world.func_175672_r(at);
        p.func_70107_b(top.func_177958_n() + 0.5, top.func_177956_o(), top.func_177952_p() + 0.5);
    }

    /** Client side of joining, respawning or changing dimension: a new client player (and world when asked). */
    private void spawnClientPlayer(EntityPlayerMP p, boolean newWorld) {
        World world = client.field_71441_e;
        EntityPlayerSP old = client.field_71439_g;
        if (newWorld || world == null) {
            if (world != null) post(new WorldEvent.Unload(world));
            world = new World(true, p.field_71093_bK);
            client.field_71441_e = world;
            post(new WorldEvent.Load(world));
        } else if (old != null) {
            world.standinRemoveEntity(old);
        }
        EntityPlayerSP sp = new EntityPlayerSP(world, p.func_70005_c_(), p.func_110124_au());
        sp.setEntityId(p.func_145782_y());
        sp.field_71093_bK = p.field_71093_bK;
        sp.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
        world.func_72838_d(sp);
        client.field_71439_g = sp;
    }

    /** Logs the local player out: PlayerLoggedOutEvent, their data saved, the client leaves its world. */
    public void logout() {
        EntityPlayerMP p = local;
        if (p == null) return;
        run(Side.SERVER, () -> leave(p));
        local = null;
        clientInbox.clear();
        clientTasks.clear();
        run(Side.CLIENT, () -> {
            client.func_147108_a(null);
            if (client.field_71441_e != null) post(new WorldEvent.Unload(client.field_71441_e));
            client.field_71441_e = null;
            client.field_71439_g = null;
        });
    }

    private void leave(EntityPlayerMP p) {
        post(new PlayerEvent.PlayerLoggedOutEvent(p));
        savePlayer(p);
        ((WorldServer) p.field_70170_p).standinRemoveEntity(p);
        players().remove(p);
    }

    /** Respawns the local player (after death) as a new entity at the overworld's surface spawn. */
    public EntityPlayerMP respawn() {
        EntityPlayerMP old = local;
        run(Side.SERVER, () -> {
            ((WorldServer) old.field_70170_p).standinRemoveEntity(old);
            EntityPlayerMP p = new EntityPlayerMP(world(), old.func_70005_c_(), old.func_110124_au());
            p.copyFrom(old, false);
            local = p;
            post(new Clone(p, old, true));
            placeOnSurface(p, world());
            players().set(players().indexOf(old), p);
            world().func_72838_d(p);
            clientInbox.add(() -> spawnClientPlayer(p, old.field_71093_bK != 0));
            post(new PlayerEvent.PlayerRespawnEvent(p, false));
        });
        tick();
        return local;
    }

    /** Moves the local player to another dimension's world (same entity), onto its surface. */
    public void changeDimension(int dimension) {
        EntityPlayerMP p = local;
        int from = p.field_71093_bK;
        if (from == dimension) return;
        run(Side.SERVER, () -> {
            ((WorldServer) p.field_70170_p).standinRemoveEntity(p);
            WorldServer to = server.func_71218_a(dimension);
            p.field_71093_bK = dimension;
            p.field_70170_p = to;
            placeOnSurface(p, to);
            to.func_72838_d(p);
            clientInbox.add(() -> spawnClientPlayer(p, true));
            post(new PlayerEvent.PlayerChangedDimensionEvent(p, from, dimension));
        });
        tick();
    }

    /** Hurts a (server) entity as the game does; it fires LivingHurtEvent and, on death, the death events. */
    public boolean hurt(EntityLivingBase entity, DamageSource source, float amount) {
        return runAs(Side.SERVER, () -> entity.func_70097_a(source, amount));
    }

    // ---- chat and commands ----

    /** The local player types a line: "/..." runs the command, anything else is chat to everyone. */
    public void chat(String line) {
        sendChat(line);
        tick();
    }

    void sendChat(String line) {
        toServer(p -> chat(p, line));
    }

    /** A line typed by a server player, handled on the server at once (used for extra players too). */
    public void chat(EntityPlayerMP player, String line) {
        run(Side.SERVER, () -> {
            if (line.startsWith("/")) {
                server.commands().run(player, line.substring(1));
            } else {
                ITextComponent message = new TextComponentTranslation("chat.type.text", player.func_70005_c_(), line);
                for (EntityPlayerMP p : new ArrayList<>(players())) p.func_145747_a(message);
            }
        });
    }

    // ---- clicks ----

    /** Right-click with the item in a hand (in the air): client RightClickItem and use, then the server's. */
    public void rightClickItem(EnumHand hand) {
        EntityPlayerSP sp = client.field_71439_g;
        if (sp.func_184586_b(hand).func_190926_b()) return;
        toServer(p -> useItem(p, hand));
        useItem(sp, hand);
        tick();
    }

    private static void useItem(EntityPlayer player, EnumHand hand) {
        ItemStack held = player.func_184586_b(hand);
        if (held.func_190926_b() || post(new PlayerInteractEvent.RightClickItem(player, hand))) return;
        int count = held.func_190916_E();
        ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(player.field_70170_p, player, hand);
        // as the game: the same stack, unchanged in count, is not put back (the item may have set the hand itself)
        ItemStack out = result.func_188398_b();
        if (out != held || out.func_190916_E() != count) player.func_184611_a(hand, out);
    }

    /** Right-click a block face's centre: BlockActions on the client, then on the server; unless that succeeded, the item. */
    public void rightClickBlock(BlockPos pos, EnumFacing face, EnumHand hand) {
        EntityPlayerSP sp = client.field_71439_g;
        toServer(p -> BlockActions.rightClickBlock(p, hand, pos, face, 0.5F, 0.5F, 0.5F));
        EnumActionResult result = BlockActions.rightClickBlock(sp, hand, pos, face, 0.5F, 0.5F, 0.5F);
        if (result != EnumActionResult.SUCCESS && !sp.func_184586_b(hand).func_190926_b()) {
            toServer(p -> useItem(p, hand));
            useItem(sp, hand);
        }
        tick();
    }

    /** Left-click a block: LeftClickBlock on the client; unless canceled, on the server. */
    public void leftClickBlock(BlockPos pos, EnumFacing face) {
        leftClick(pos, face, p -> { });
        tick();
    }

    /**
     * Breaks a block as a player does: a left click (above) and, unless the server's LeftClickBlock is canceled,
     * BlockActions.breakBlock (BreakEvent, removal, drops). Returns whether it broke.
     */
    public boolean breakBlock(BlockPos pos) {
        boolean[] broke = {false};
        leftClick(pos, EnumFacing.UP, p -> broke[0] = BlockActions.breakBlock(p, pos));
        tick();
        return broke[0];
    }

    private void leftClick(BlockPos pos, EnumFacing face, Consumer<EntityPlayerMP> then) {
        Vec3d hit = new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        if (post(new PlayerInteractEvent.LeftClickBlock(client.field_71439_g, pos, face, hit))) return;
        toServer(p -> {
            if (!post(new PlayerInteractEvent.LeftClickBlock(p, pos, face, hit))) then.accept(p);
        });
    }

    // ---- saving and stopping ----

    /** Saves players and worlds (WorldEvent.Save, then the world's chunks and level data). */
    public void save() {
        run(Side.SERVER, () -> {
            for (EntityPlayerMP p : players()) savePlayer(p);
            for (WorldServer world : server.worlds()) {
                post(new WorldEvent.Save(world));
                world.standinSave();
            }
        });
    }

    /** Stops the game: players log out, the worlds are saved and unloaded. */
    public void stop() {
        logout();
        run(Side.SERVER, () -> {
            for (EntityPlayerMP p : new ArrayList<>(players())) leave(p);
        });
        save();
        run(Side.SERVER, () -> {
            for (WorldServer world : server.worlds()) post(new WorldEvent.Unload(world));
        });
        current = null;
    }

    private File playerFile(EntityPlayerMP p) {
        return new File(new File(worldDir, "playerdata"), p.func_110124_au() + ".dat");
    }

    private void savePlayer(EntityPlayerMP p) {
        File file = playerFile(p);
        file.getParentFile().mkdirs();
        try {
            CompressedStreamTools.func_74795_b(p.writeToNBT(new NBTTagCompound()), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static NBTTagCompound read(File file) {
        try {
            return CompressedStreamTools.func_74797_a(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
