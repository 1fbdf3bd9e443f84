/*
 * Registers vanilla blocks under their names with harvest levels and a few drops, each one a plain
 * Block, bush, vine or Drops, without the game's falling, growth or variant behaviour.
 */
package net.minecraft.init;

import java.util.Random;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockVine;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Stand-in for Minecraft's Blocks, written from this mod's calls: the vanilla blocks it names (and the ones its config
 * ids name), each registered under its vanilla name. Blocks whose drop the stand-in knows drop it (stone, grass, ores,
 * glowstone); the others drop themselves.
 */
public class Blocks {
    public static final Block field_150350_a = register("air", "air", new Block(Material.field_151579_a));
    /**
     * Stone always drops cobblestone here, where the game's granite, diorite and andesite variants
     * drop themselves.
     */
    public static final Block field_150348_b = register("stone", "stone", pickaxe(0, new Drops(Material.field_151576_e,
            () -> Item.func_150898_a(Blocks.field_150347_e), 1, 1)));
    public static final Block field_150349_c = register("grass", "grass", new Grass());
    public static final Block field_150346_d = register("dirt", "dirt", new Block(Material.field_151578_c));
    public static final Block field_150347_e = register("cobblestone", "stonebrick", pickaxe(0, new Block(Material.field_151576_e)));
    public static final Block field_150357_h = register("bedrock", "bedrock", new Block(Material.field_151576_e));
    /**
     * Sand and gravel are plain blocks here and do not fall as they do in the game, and gravel
     * never yields flint.
     */
    public static final Block field_150354_m = register("sand", "sand", new Block(Material.field_151595_p));
    public static final Block field_150351_n = register("gravel", "gravel", new Block(Material.field_151595_p));
    public static final Block field_150365_q = register("coal_ore", "oreCoal", pickaxe(0, new Drops(Material.field_151576_e,
            () -> Items.field_151044_h, 1, 1)));
    /**
     * Lapis and quartz ore drop themselves here, not lapis lazuli and nether quartz as in the
     * game.
     */
    public static final Block field_150369_x = register("lapis_ore", "oreLapis", pickaxe(1, new Block(Material.field_151576_e)));
    public static final Block field_150482_ag = register("diamond_ore", "oreDiamond", pickaxe(2, new Drops(Material.field_151576_e,
            () -> Items.field_151045_i, 1, 1)));
    public static final Block field_150450_ax = register("redstone_ore", "oreRedstone", pickaxe(2, new Drops(Material.field_151576_e,
            () -> Items.field_151137_ax, 4, 5)));
    public static final Block field_150412_bA = register("emerald_ore", "oreEmerald", pickaxe(2, new Drops(Material.field_151576_e,
            () -> Items.field_151166_bC, 1, 1)));
    public static final Block field_150449_bY = register("quartz_ore", "netherquartz", pickaxe(0, new Block(Material.field_151576_e)));
    public static final Block field_150426_aN = register("glowstone", "lightgem", new Drops(Material.field_151592_s,
            () -> Items.field_151114_aO, 2, 4));
    public static final Block field_180398_cJ = register("sea_lantern", "seaLantern", new Block(Material.field_151592_s));
    /**
     * Clay, melon and cocoa drop themselves here, unlike the game's clay balls, melon slices and
     * cocoa beans.
     */
    public static final Block field_150435_aG = register("clay", "clay", new Block(Material.field_151571_B));
    public static final Block field_150464_aj = register("wheat", "crops", new BlockBush() { });
    public static final Block field_150459_bM = register("carrots", "carrots", new BlockBush() { });
    public static final Block field_150469_bN = register("potatoes", "potatoes", new BlockBush() { });
    public static final Block field_185773_cZ = register("beetroots", "beetroots", new BlockBush() { });
    public static final Block field_150388_bm = register("nether_wart", "netherStalk", new BlockBush() { });
    public static final Block field_150392_bi = register("waterlily", "waterlily", new BlockBush() { });
    public static final Block field_150329_H = register("tallgrass", "tallgrass", new BlockBush(Material.field_151582_l) { });
    public static final Block field_150398_cm = register("double_plant", "doublePlant", new BlockBush(Material.field_151582_l) { });
    public static final Block field_150440_ba = register("melon_block", "melon", new Block(Material.field_151572_C));
    public static final Block field_150423_aK = register("pumpkin", "pumpkin", new Block(Material.field_151572_C));
    public static final Block field_150375_by = register("cocoa", "cocoa", new Block(Material.field_151585_k));
    public static final Block field_150362_t = register("leaves", "leaves", new Block(Material.field_151584_j));
    public static final Block field_150361_u = register("leaves2", "leaves", new Block(Material.field_151584_j));
    public static final Block field_150395_bd = register("vine", "vine", new BlockVine());
    public static final Block field_150420_aW = register("brown_mushroom_block", "mushroom", new Block(Material.field_151575_d));
    public static final Block field_150419_aX = register("red_mushroom_block", "mushroom", new Block(Material.field_151575_d));
    public static final Block field_185766_cS = register("chorus_plant", "chorusPlant", new Block(Material.field_151585_k));
    public static final Block field_185765_cR = register("chorus_flower", "chorusFlower", new Block(Material.field_151585_k));

    static {
        // blocks the config's item ids name
        register("obsidian", "obsidian", pickaxe(3, new Block(Material.field_151576_e)));
        register("coal_block", "blockCoal", pickaxe(0, new Block(Material.field_151576_e)));
        register("iron_block", "blockIron", pickaxe(1, new Block(Material.field_151573_f)));
        register("gold_block", "blockGold", pickaxe(2, new Block(Material.field_151573_f)));
        register("emerald_block", "blockEmerald", pickaxe(2, new Block(Material.field_151573_f)));
        register("diamond_block", "blockDiamond", pickaxe(2, new Block(Material.field_151573_f)));
        register("redstone_block", "blockRedstone", pickaxe(0, new Block(Material.field_151573_f)));
        register("web", "web", new Block(Material.field_151569_G));
    }

    private static <T extends Block> T register(String name, String unlocalizedName, T block) {
        block.setRegistryName("minecraft", name);
        block.func_149663_c(unlocalizedName);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    private static Block pickaxe(int level, Block block) {
        block.setHarvestLevel("pickaxe", level);
        return block;
    }

    /** A block that drops another item, min to max of it. */
    private static class Drops extends Block {
        private final Supplier<Item> drop;
        private final int min, max;

        Drops(Material material, Supplier<Item> drop, int min, int max) {
            super(material);
            this.drop = drop;
            this.min = min;
            this.max = max;
        }

        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune) {
            return drop.get();
        }

        @Override
        public int quantityDropped(IBlockState state, int fortune, Random random) {
            return min + random.nextInt(max - min + 1);
        }
    }

    /** Grass: drops dirt; bone meal grows plants on it. */
    private static final class Grass extends Drops implements IGrowable {
        Grass() {
            super(Material.field_151577_b, () -> Item.func_150898_a(Blocks.field_150346_d), 1, 1);
        }
    }
}
