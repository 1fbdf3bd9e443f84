package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft's CraftingManager, written from this mod's calls: crafting looks through the recipe registry. */
public class CraftingManager {

    /** findMatchingResult: the first matching recipe's result, else the empty stack. */
    public static ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (IRecipe r : ForgeRegistries.RECIPES) {
            if (r.func_77569_a(inv, world)) return r.func_77572_b(inv);
        }
        return ItemStack.field_190927_a;
    }
}
