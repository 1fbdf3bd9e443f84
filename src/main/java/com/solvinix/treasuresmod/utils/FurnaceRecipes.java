/*
 * Adds one furnace recipe, copper ore block to copper ingot with 0.5 experience.
 * RegisterHandler.otherRegister is the caller, and registerRecipes must be called for the recipe
 * to exist.
 */
package com.solvinix.treasuresmod.utils;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class FurnaceRecipes {

    public static void registerRecipes() {
        // Copper ore smelts into a copper ingot
        GameRegistry.addSmelting(new ItemStack(InitBlocks.COPPER_ORE_BLOCK), new ItemStack(InitItems.COPPER_INGOT), 0.5F);
    }
}
