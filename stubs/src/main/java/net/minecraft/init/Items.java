package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Stand-in for Minecraft's Items, written from this mod's calls: the vanilla items it names (and the ones its config ids
 * name), each registered under its vanilla name, plus an ItemBlock for every vanilla block.
 */
public class Items {
    /**
     * Air is a plain ItemBlock here, whereas Minecraft registers it as ItemAir.
     */
    public static final Item field_190931_a = register("air", new ItemBlock(Blocks.field_150350_a));

    static {
        // Every vanilla block except air gets a plain ItemBlock here; in Minecraft some blocks
        // have their own item classes and some have no item at all.
        for (Block b : ForgeRegistries.BLOCKS.getValues()) {
            if (b != Blocks.field_150350_a && "minecraft".equals(b.getRegistryName().func_110624_b())) {
                ForgeRegistries.ITEMS.register(new ItemBlock(b).setRegistryName(b.getRegistryName()));
            }
        }
    }

    public static final Item field_151044_h = register("coal", new Item().func_77655_b("coal"));
    public static final Item field_151045_i = register("diamond", new Item().func_77655_b("diamond"));
    public static final Item field_151042_j = register("iron_ingot", new Item().func_77655_b("ingotIron"));
    public static final Item field_151043_k = register("gold_ingot", new Item().func_77655_b("ingotGold"));
    public static final Item field_151055_y = register("stick", new Item().func_77655_b("stick"));
    public static final Item field_151008_G = register("feather", new Item().func_77655_b("feather"));
    public static final Item field_151137_ax = register("redstone", new Item().func_77655_b("redstone"));
    public static final Item field_151114_aO = register("glowstone_dust", new Item().func_77655_b("yellowDust"));
    public static final Item field_151166_bC = register("emerald", new Item().func_77655_b("emerald"));
    public static final ItemEnchantedBook field_151134_bR =
            register("enchanted_book", (ItemEnchantedBook) new ItemEnchantedBook().func_77625_d(1).func_77655_b("enchantedBook"));

    static {
        register("string", new Item().func_77655_b("string"));
        register("gunpowder", new Item().func_77655_b("sulphur"));
        // the game's bootstrap fills the sound and enchantment registries together with the items
        SoundEvents.field_187725_r.getRegistryName();
        Enchantment.field_185264_b.iterator();
    }

    private static <T extends Item> T register(String name, T item) {
        item.setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
