/*
 * Registers the mod's blocks and items when the Forge registry events fire. Blocks come from
 * InitBlocks.BLOCKS plus four blocks named one by one, and tile entities are registered right
 * after them. Items come from InitItems.ITEMS plus one ItemBlock for each of those four blocks.
 * otherRegister adds furnace recipes and must be called explicitly.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.utils.FurnaceRecipes;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class RegisterHandler {

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(InitItems.ITEMS.toArray(new Item[0]));
        // Each ItemBlock takes its block's registry name, so the block must be named before this
        // event. Forge fires block registration before item registration.
        event.getRegistry().register(new ItemBlock(InitBlocks.ARTIFACT_ACCELERATOR).setRegistryName(InitBlocks.ARTIFACT_ACCELERATOR.getRegistryName()));
        event.getRegistry().register(new ItemBlock(InitBlocks.ARTIFACT_CHEST).setRegistryName(InitBlocks.ARTIFACT_CHEST.getRegistryName()));
        event.getRegistry().register(new ItemBlock(InitBlocks.SHOP).setRegistryName(InitBlocks.SHOP.getRegistryName()));
        event.getRegistry().register(new ItemBlock(InitBlocks.COINS_EX).setRegistryName(InitBlocks.COINS_EX.getRegistryName()));

    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(InitBlocks.BLOCKS.toArray(new Block[0]));
        // These four blocks are registered on top of the BLOCKS list, and they match the four
        // ItemBlocks created in the item event.
        event.getRegistry().register(InitBlocks.ARTIFACT_ACCELERATOR);
        event.getRegistry().register(InitBlocks.ARTIFACT_CHEST);
        event.getRegistry().register(InitBlocks.SHOP);
        event.getRegistry().register(InitBlocks.COINS_EX);

        // Tile entities are registered here, during block registration, rather than in a separate
        // step.
        TileEntityHandler.registerTileEntities();
    }

    /**
     * No event calls this method, so a caller must invoke it for the copper smelting recipe to be
     * added.
     */
    public static void otherRegister() {
        FurnaceRecipes.registerRecipes();
    }

}
