package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Minecraft's WorldServer, written from this mod's calls: a server world saved in its folder (level.dat
 * with the seed and time, region/c.X.Z.dat per chunk). Chunks are loaded or generated as they are used; the ones around
 * players are also populated by the registered world generators.
 */
public class WorldServer extends World {
    private final long seed;
    private final Generator generator = new Generator();

    public WorldServer(MinecraftServer server, File worldDir, int dimension) {
        super(false, dimension, worldDir);
        NBTTagCompound level = read(new File(worldDir, "level.dat"));
        if (level != null) {
            NBTTagCompound data = level.func_74775_l("Data");
            seed = data.func_74763_f("RandomSeed");
            totalTime = data.func_74763_f("Time");
        } else {
            seed = new Random().nextLong();
        }
    }

    /** addScheduledTask: runs on the server thread (at once there, else in the next server tick). */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return standin.Game.get().schedule(Side.SERVER, task);
    }

    /** spawnParticle (for clients near the position): not shown. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset,
            double zOffset, double speed, int... parameters) {
    }

    /**
     * Host plumbing: loads or generates the chunks within radius (in chunks) of center, then populates each of them
     * not yet populated whose eight neighbours are loaded (generators in weight order, through GameRegistry).
     */
    public void standinProvideChunks(BlockPos center, int radius) {
        int cx = center.func_177958_n() >> 4, cz = center.func_177952_p() >> 4;
        for (int x = cx - radius; x <= cx + radius; x++) {
            for (int z = cz - radius; z <= cz + radius; z++) column(x, z);
        }
        for (int x = cx - radius; x <= cx + radius; x++) {
            for (int z = cz - radius; z <= cz + radius; z++) {
                Column c = columns.get(key(x, z));
                if (!c.populated && neighboursLoaded(x, z)) {
                    c.populated = true;
                    Random random = new Random(seed ^ (x * 0x4F9939F508L + z * 0x1EF1565BD5L));
                    GameRegistry.standinGenerate(random, x, z, this, generator, generator);
                }
            }
        }
    }

    private boolean neighboursLoaded(int x, int z) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (!columns.containsKey(key(x + dx, z + dz))) return false;
            }
        }
        return true;
    }

    /** Host plumbing: writes level.dat and every loaded chunk. */
    public void standinSave() {
        NBTTagCompound data = new NBTTagCompound();
        data.func_74772_a("RandomSeed", seed);
        data.func_74772_a("Time", totalTime);
        NBTTagCompound level = new NBTTagCompound();
        level.func_74782_a("Data", data);
        File dir = func_72860_G().func_75765_b();
        write(new File(dir, "level.dat"), level);
        for (Column c : columns.values()) write(chunkFile(c.x, c.z), save(c));
    }

    private File chunkFile(int x, int z) {
        return new File(new File(func_72860_G().func_75765_b(), "region"), "c." + x + "." + z + ".dat");
    }

    /** The chunk column, loaded from the save or generated (terrain only) when missing. */
    @Override
    Column column(int cx, int cz) {
        Column c = super.column(cx, cz);
        if (c == null) {
            c = new Column(cx, cz);
            columns.put(key(cx, cz), c);
            load(c);
        }
        return c;
    }

    /** Fills a new column: from its chunk file, else with fresh terrain. */
    private void load(Column c) {
        NBTTagCompound tag = read(chunkFile(c.x, c.z));
        if (tag == null) {
            c.terrain();
            return;
        }
        c.populated = tag.func_74767_n("Populated");
        NBTTagList palette = tag.func_150295_c("Palette", 10);
        IBlockState[] states = new IBlockState[palette.func_74745_c()];
        for (int i = 0; i < states.length; i++) {
            NBTTagCompound p = palette.func_150305_b(i);
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(p.func_74779_i("Name")));
            states[i] = block == null ? air() : block.func_176203_a(p.func_74762_e("Meta"));
        }
        NBTTagList sections = tag.func_150295_c("Sections", 10);
        for (int i = 0; i < sections.func_74745_c(); i++) {
            NBTTagCompound s = sections.func_150305_b(i);
            int[] ids = s.func_74759_k("Blocks");
            IBlockState[] section = new IBlockState[4096];
            for (int j = 0; j < section.length; j++) section[j] = states[ids[j]];
            c.sections[s.func_74771_c("Y")] = section;
        }
        NBTTagList tiles = tag.func_150295_c("TileEntities", 10);
        for (int i = 0; i < tiles.func_74745_c(); i++) {
            TileEntity te = TileEntity.func_190200_a(this, tiles.func_150305_b(i));
            if (te != null) putTile(c, te.func_174877_v(), te);
        }
    }

    /** A chunk's NBT: blocks (registry name and meta, through a palette) by section, and its tile entities. */
    private NBTTagCompound save(Column c) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("Populated", c.populated);
        Map<IBlockState, Integer> ids = new HashMap<>();
        NBTTagList palette = new NBTTagList();
        NBTTagList sections = new NBTTagList();
        for (int y = 0; y < 16; y++) {
            if (c.sections[y] == null) continue;
            int[] blocks = new int[4096];
            for (int j = 0; j < blocks.length; j++) {
                IBlockState state = c.sections[y][j] == null ? air() : c.sections[y][j];
                Integer id = ids.get(state);
                if (id == null) {
                    id = ids.size();
                    ids.put(state, id);
                    NBTTagCompound p = new NBTTagCompound();
                    p.func_74778_a("Name", state.func_177230_c().getRegistryName().toString());
                    p.func_74768_a("Meta", state.func_177230_c().func_176201_c(state));
                    palette.func_74742_a(p);
                }
                blocks[j] = id;
            }
            NBTTagCompound s = new NBTTagCompound();
            s.func_74774_a("Y", (byte) y);
            s.func_74783_a("Blocks", blocks);
            sections.func_74742_a(s);
        }
        tag.func_74782_a("Palette", palette);
        tag.func_74782_a("Sections", sections);
        NBTTagList tiles = new NBTTagList();
        for (TileEntity te : c.tiles.values()) {
            if (!te.func_145837_r()) tiles.func_74742_a(te.func_189515_b(new NBTTagCompound()));
        }
        tag.func_74782_a("TileEntities", tiles);
        return tag;
    }

    private static NBTTagCompound read(File file) {
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return CompressedStreamTools.func_74796_a(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(File file, NBTTagCompound tag) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            CompressedStreamTools.func_74799_a(tag, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What world generators are handed as the chunk generator and provider. */
    private static final class Generator implements IChunkGenerator, IChunkProvider {
    }
}
