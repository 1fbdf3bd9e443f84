package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft's Enchantment, written from this mod's calls: the vanilla enchantments under their names. */
public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    /** The enchantment registry (Forge's ENCHANTMENTS). */
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b =
            (ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS;

    static {
        String[] names = {"protection", "fire_protection", "feather_falling", "blast_protection", "projectile_protection",
            "respiration", "aqua_affinity", "thorns", "depth_strider", "frost_walker", "binding_curse", "sharpness", "smite",
            "bane_of_arthropods", "knockback", "fire_aspect", "looting", "sweeping", "efficiency", "silk_touch", "unbreaking",
            "fortune", "power", "punch", "flame", "infinity", "luck_of_the_sea", "lure", "mending", "vanishing_curse"};
        int[] maxLevels = {4, 4, 4, 4, 4, 3, 1, 3, 3, 2, 1, 5, 5, 5, 2, 2, 3, 3, 5, 1, 3, 3, 5, 2, 1, 1, 3, 3, 1, 1};
        for (int i = 0; i < names.length; i++) {
            Enchantment e = new Vanilla(maxLevels[i]);
            e.setRegistryName("minecraft", names[i]);
            ForgeRegistries.ENCHANTMENTS.register(e);
        }
    }

    /** getMaxLevel */
    public int func_77325_b() {
        return 1;
    }

    /** getEnchantmentID */
    public static int func_185258_b(Enchantment e) {
        return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).getID(e);
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    /**
     * Holds only a maximum level; the game's enchantments also carry rarity, target type and
     * equipment slots.
     */
    private static final class Vanilla extends Enchantment {
        private final int maxLevel;

        Vanilla(int maxLevel) {
            this.maxLevel = maxLevel;
        }

        @Override
        public int func_77325_b() {
            return maxLevel;
        }
    }
}
