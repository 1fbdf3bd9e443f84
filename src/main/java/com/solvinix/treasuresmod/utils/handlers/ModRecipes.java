/*
 * Registers three repair recipes when the recipe registry event fires, each named
 * treasuresmod:repair_ucak, repair_cak or repair_detector. During the same event it adds the
 * copper ore to copper ingot smelting recipe, the same mapping that FurnaceRecipes.registerRecipes
 * adds.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.cak.RecipeRepairCak;
import com.solvinix.treasuresmod.items.tools.RecipeRepairTreasuresDetector;
import com.solvinix.treasuresmod.items.ucak.RecipeRepairUcak;
import com.solvinix.treasuresmod.reference.Reference;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod.EventBusSubscriber(modid = Reference.MODID)
public final class ModRecipes {

    @SubscribeEvent
    public static void onRegisterRecipes(RegistryEvent.Register<IRecipe> e) {
        // Each recipe needs a registry name that is unique within the recipe registry before it is
        // registered.
        e.getRegistry().register(new RecipeRepairUcak().setRegistryName(new ResourceLocation(Reference.MODID, "repair_ucak")));
        e.getRegistry().register(new RecipeRepairCak().setRegistryName(new ResourceLocation(Reference.MODID, "repair_cak")));
        e.getRegistry().register(new RecipeRepairTreasuresDetector().setRegistryName(new ResourceLocation(Reference.MODID, "repair_detector")));

        // Smelting is added inside the recipe event, so InitBlocks.COPPER_ORE_BLOCK and
        // InitItems.COPPER_INGOT must already exist by then.
        GameRegistry.addSmelting(InitBlocks.COPPER_ORE_BLOCK, new ItemStack(InitItems.COPPER_INGOT), 0.5F);
    }

}
