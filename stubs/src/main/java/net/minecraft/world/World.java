package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Stand-in for Minecraft's World, written from this mod's calls: block states in chunks of 16x256x16, tile entities,
 * entities and time. On the server (WorldServer) a missing chunk is loaded or generated on first use; a client world
 * (field_72995_K) only holds the chunks standin.WorldSync sends it. Sounds and particles are not played.
 */
public class World implements IBlockAccess {
    /** isRemote: a client world. */
    public final boolean field_72995_K;
    /** rand */
    public Random field_73012_v = new Random();
    /** provider */
    public final WorldProvider field_73011_w;
    /** loadedEntityList */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** playerEntities */
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final GameRules rules = new GameRules();
    private final File dir;
    long totalTime;
    final Map<Long, Column> columns = new HashMap<>();
    /** Server: positions the client must hear about since the last sync (block changes, notifyBlockUpdate). */
    private final Set<BlockPos> changed = new LinkedHashSet<>();
    /** Server: tile entities placed since the last sync, which the client learns whole. */
    private final Set<BlockPos> newTiles = new LinkedHashSet<>();

    /** A client world of that dimension. */
    public World(boolean remote, int dimension) {
        this(remote, dimension, null);
    }

    World(boolean remote, int dimension, File dir) {
        this.field_72995_K = remote;
        this.field_73011_w = new WorldProvider(dimension);
        this.dir = dir;
    }

    static IBlockState air() {
        return Blocks.field_150350_a.func_176223_P();
    }

    static long key(int cx, int cz) {
        return (long) cx << 32 | (cz & 0xFFFFFFFFL);
    }

    /** The chunk column, null when missing (a client has not received it); WorldServer loads or generates it then. */
    @Nullable
    Column column(int cx, int cz) {
        return columns.get(key(cx, cz));
    }

    @Nullable
    private Column column(BlockPos pos) {
        int y = pos.func_177956_o();
        return y < 0 || y > 255 ? null : column(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** getSaveHandler */
    public ISaveHandler func_72860_G() {
        return () -> dir;
    }

    /** getGameRules */
    public GameRules func_82736_K() {
        return rules;
    }

    /** getTotalWorldTime */
    public long func_82737_E() {
        return totalTime;
    }

    // ---- blocks ----

    /** getBlockState: air outside the world's height and in chunks a client has not received. */
    public IBlockState func_180495_p(BlockPos pos) {
        Column c = column(pos);
        return c == null ? air() : c.get(pos);
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** setBlockState with flags 3 (update neighbours, send to clients). */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** setBlockToAir */
    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, air(), 3);
    }

    /**
     * setBlockState: when the block changes, on the server the old block's breakBlock runs, then its tile entity is
     * invalidated and goes; a block that has a tile entity gets one made by the block. Flag 2 sends the change to the
     * client.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        Column c = column(pos);
        if (c == null) return false;
        pos = pos.func_185334_h();
        IBlockState old = c.get(pos);
        if (old == newState) return false;
        c.set(pos, newState);
        Block was = old.func_177230_c();
        if (was != newState.func_177230_c()) {
            if (!field_72995_K) was.func_180663_b(this, pos, old);
            TileEntity te = c.tiles.remove(pos);
            if (te != null) te.func_145843_s();
        }
        tile(c, pos); // makes the new block's tile entity
        if ((flags & 2) != 0) func_184138_a(pos, old, newState, flags);
        return true;
    }

    /** notifyBlockUpdate: the client hears of the block and its tile entity (update packet) at the next sync. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        if (!field_72995_K) changed.add(pos.func_185334_h());
    }

    /** getTopSolidOrLiquidBlock: the free position above the column's highest block that blocks movement (not leaves). */
    public BlockPos func_175672_r(BlockPos pos) {
        Column c = column(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        int y = c == null ? -1 : c.top();
        for (; y >= 0; y--) {
            Material m = c.get(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a();
            if (m.func_76230_c() && m != Material.field_151584_j) break;
        }
        return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
    }

    // ---- tile entities ----

    /** The valid tile entity at pos (immutable); as in the game, the block makes one when it has one and there is none. */
    @Nullable
    private TileEntity tile(Column c, BlockPos pos) {
        TileEntity te = c.tiles.get(pos);
        if (te != null && te.func_145837_r()) {
            c.tiles.remove(pos);
            te = null;
        }
        IBlockState state = c.get(pos);
        if (te == null && state.func_177230_c().hasTileEntity(state)) {
            te = state.func_177230_c().createTileEntity(this, state);
            if (te != null) putTile(c, pos, te);
        }
        return te;
    }

    void putTile(Column c, BlockPos pos, TileEntity te) {
        TileEntity old = c.tiles.put(pos, te);
        if (old != null && old != te) old.func_145843_s();
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        if (!field_72995_K) newTiles.add(pos);
    }

    /** getTileEntity */
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        Column c = column(pos);
        return c == null ? null : tile(c, pos.func_185334_h());
    }

    /**
     * Host plumbing (standin.WorldSync): copies to the client world the chunks it lacks, the blocks changed since the
     * last call and the time. Returns the positions whose tile entities the client must learn: true = whole (update
     * tag), false = after notifyBlockUpdate (update packet).
     */
    public Map<BlockPos, Boolean> standinSyncBlocks(World client) {
        Map<BlockPos, Boolean> tiles = new LinkedHashMap<>();
        client.totalTime = totalTime;
        for (Column c : columns.values()) {
            if (client.columns.containsKey(key(c.x, c.z))) continue;
            client.columns.put(key(c.x, c.z), c.copy());
            for (BlockPos p : c.tiles.keySet()) tiles.put(p, true);
        }
        for (BlockPos p : changed) {
            client.func_180501_a(p, func_180495_p(p), 0);
            tiles.putIfAbsent(p, false);
        }
        for (BlockPos p : newTiles) tiles.put(p, true);
        changed.clear();
        newTiles.clear();
        return tiles;
    }

    // ---- entities ----

    /** spawnEntity: EntityJoinWorldEvent first (canceling keeps all but players out); players also join field_73010_i. */
    public boolean func_72838_d(Entity entity) {
        boolean player = entity instanceof EntityPlayer;
        if (player) field_73010_i.add((EntityPlayer) entity);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player) return false;
        field_72996_f.add(entity);
        return true;
    }

    /** getEntityByID */
    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) {
            if (e.func_145782_y() == id) return e;
        }
        return null;
    }

    /** Host plumbing: takes an entity out of this world at once (a player leaving, respawning, changing dimension). */
    public void standinRemoveEntity(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /** Host plumbing: one tick of every loaded entity (onUpdate), players included; dead ones other than players leave. */
    public void standinUpdateEntities() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L && !(e instanceof EntityPlayer));
    }

    /** Host plumbing: the world's own tick (the total time advances). */
    public void standinTick() {
        totalTime++;
    }

    // ---- sounds and particles: not played ----

    /** playSound */
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
    }

    /** spawnParticle */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            int... parameters) {
    }

    /** A chunk column: 16 sections of 16x16x16 block states (null: all air), its tile entities, whether populated. */
    static final class Column {
        final int x, z;
        final IBlockState[][] sections = new IBlockState[16][];
        final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
        boolean populated;

        Column(int x, int z) {
            this.x = x;
            this.z = z;
        }

        private static int index(int lx, int y, int lz) {
            return (y & 15) << 8 | lz << 4 | lx;
        }

        IBlockState get(BlockPos pos) {
            IBlockState[] s = sections[pos.func_177956_o() >> 4];
            IBlockState state = s == null ? null : s[index(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15)];
            return state == null ? air() : state;
        }

        void set(BlockPos pos, IBlockState state) {
            set(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15, state);
        }

        void set(int lx, int y, int lz, IBlockState state) {
            if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
            sections[y >> 4][index(lx, y, lz)] = state;
        }

        /** The highest y of any non-empty section (-1 when all are empty). */
        int top() {
            for (int i = 15; i >= 0; i--) {
                if (sections[i] != null) return i * 16 + 15;
            }
            return -1;
        }

        /** Flat terrain: bedrock at y 0, stone up to 59, dirt 60-62, grass at 63, air above. */
        void terrain() {
            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {
                    for (int y = 0; y < 64; y++) {
                        Block b = y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d
                                : Blocks.field_150349_c;
                        set(lx, y, lz, b.func_176223_P());
                    }
                }
            }
        }

        /** The block states alone (a client's copy). */
        Column copy() {
            Column c = new Column(x, z);
            for (int i = 0; i < 16; i++) {
                if (sections[i] != null) c.sections[i] = sections[i].clone();
            }
            c.populated = populated;
            return c;
        }
    }
}
