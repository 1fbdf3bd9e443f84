package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft's IRecipe, written from this mod's calls. */
public interface IRecipe extends IForgeRegistryEntry<IRecipe> {

    /** matches */
    boolean func_77569_a(InventoryCrafting inv, World world);

    /** getCraftingResult */
    ItemStack func_77572_b(InventoryCrafting inv);

    /** canFit */
    boolean func_194133_a(int width, int height);

    /** getRecipeOutput */
    ItemStack func_77571_b();

    /** getRemainingItems: by default every slot is used up. */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }
}
