/*
 * Builds the mod's eight block instances once, as static constants, and hands them to Forge on the
 * registry events. registerBlocks adds the blocks themselves. registerItems wraps each block in a
 * plain ItemBlock so it can be held and placed. Forge fires the block registry event before the
 * item one, so every block already carries its registry name when the item handler copies it. Both
 * handlers are static, so the class must be registered as a static event subscriber for them to
 * run.
 */
package com.solvinix.treasuresmod.init;

import com.solvinix.treasuresmod.blocks.CopperBlock;
import com.solvinix.treasuresmod.blocks.CopperOreBlock;
import com.solvinix.treasuresmod.blocks.RandomDirt;
import com.solvinix.treasuresmod.blocks.artifact_accelerator.BlockArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_chest.BlockArtifactChest;
import com.solvinix.treasuresmod.blocks.coins_ex.BlockCoinExchange;
import com.solvinix.treasuresmod.blocks.shop.BlockShop;
import com.solvinix.treasuresmod.blocks.signal_box.SignalBox;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class InitBlocks {
    public static final List<Block> BLOCKS = new ArrayList<>();

    /**
     * These constants are built during class initialization, so each block exists exactly once
     * before either handler reads it.
     */
    public static final Block COPPER_ORE_BLOCK = new CopperOreBlock("copper_ore", Material.field_151576_e);
    public static final Block COPPER_BLOCK = new CopperBlock("copper_block", Material.field_151573_f);
    public static final Block RANDOM_DIRT = new RandomDirt("random_dirt", Material.field_151578_c);
    public static final Block SIGNAL_BOX = new SignalBox("signal_box", Material.field_151573_f);
    /**
     * This field is typed as the concrete class, not Block, so callers can reach its own members
     * without a cast.
     */
    public static final BlockArtifactAccelerator ARTIFACT_ACCELERATOR = new BlockArtifactAccelerator();
    public static final Block ARTIFACT_CHEST = new BlockArtifactChest();
    public static final Block SHOP = new BlockShop("shop");
    public static final Block COINS_EX = new BlockCoinExchange();


    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // A block left out of this call but wrapped in the item handler would give an ItemBlock
        // whose block is never registered, so the two lists must name the same blocks.
        event.getRegistry().registerAll(COPPER_ORE_BLOCK, COPPER_BLOCK, RANDOM_DIRT, SIGNAL_BOX, ARTIFACT_ACCELERATOR, SHOP, ARTIFACT_CHEST, COINS_EX);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Each ItemBlock takes the registry name of its block, so the item and block share one id.
        // The block's name therefore has to be set before this runs.
        event.getRegistry().registerAll(
                new ItemBlock(COPPER_ORE_BLOCK).setRegistryName(COPPER_ORE_BLOCK.getRegistryName()),
                new ItemBlock(COPPER_BLOCK).setRegistryName(COPPER_BLOCK.getRegistryName()),
                new ItemBlock(RANDOM_DIRT).setRegistryName(RANDOM_DIRT.getRegistryName()),
                new ItemBlock(SIGNAL_BOX).setRegistryName(SIGNAL_BOX.getRegistryName()),
                new ItemBlock(ARTIFACT_ACCELERATOR).setRegistryName(ARTIFACT_ACCELERATOR.getRegistryName()),
                new ItemBlock(ARTIFACT_CHEST).setRegistryName(ARTIFACT_CHEST.getRegistryName()),
                new ItemBlock(SHOP).setRegistryName(SHOP.getRegistryName()),
                new ItemBlock(COINS_EX).setRegistryName(COINS_EX.getRegistryName())
        );

    }
}
