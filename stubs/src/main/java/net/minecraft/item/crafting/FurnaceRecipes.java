package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Stand-in for Minecraft's FurnaceRecipes, written from this mod's calls: smelting inputs and their results. */
public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();

    /** instance */
    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    /** addSmeltingRecipe: an input that already smelts keeps its first recipe, as in the game. */
    public void func_151394_a(ItemStack input, ItemStack result, float experience) {
        if (!func_151395_a(input).func_190926_b()) return;
        smeltingList.put(input, result);
    }

    /** getSmeltingResult: the result stack (not a copy), or the empty stack. */
    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
            if (OreDictionary.itemMatches(e.getKey(), stack)) return e.getValue();
        }
        return ItemStack.field_190927_a;
    }
}
