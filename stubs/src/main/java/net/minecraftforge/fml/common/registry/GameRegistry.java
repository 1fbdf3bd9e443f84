package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/** Stand-in for Forge's GameRegistry, written from this mod's calls. */
public class GameRegistry {
    private static final List<IWorldGenerator> generators = new ArrayList<IWorldGenerator>();
    private static final List<Integer> weights = new ArrayList<Integer>();

    /** Lower weights generate first; equal weights keep their registration order. */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        int i = 0;
        while (i < weights.size() && weights.get(i) <= weight) i++;
        generators.add(i, generator);
        weights.add(i, weight);
    }

    /** Host plumbing (C's chunk population): runs every generator for the chunk, each with a Random of the same seed. */
    public static void standinGenerate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
            IChunkProvider chunkProvider) {
        long seed = random.nextLong();
        for (IWorldGenerator g : new ArrayList<IWorldGenerator>(generators)) {
            g.generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.func_190559_a(key.toString(), tileEntityClass);
    }

    /** Pattern rows, then character / ingredient pairs (Item, Block, ItemStack or ore dictionary name). */
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        ForgeRegistries.RECIPES.register(new ShapedOreRecipe(output, params).setRegistryName(name));
    }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, OreDictionary.WILDCARD_VALUE), output, xp);
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        addSmelting(Item.func_150898_a(input), output, xp);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
    }
}
