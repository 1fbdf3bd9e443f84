/*
 * Builds the copper ore block the same way as the storage block, but with the lower strength
 * values 3 and 5; the pickaxe level stays 1, and both block and ItemBlock join the InitBlocks and
 * InitItems lists.
 */
package com.solvinix.treasuresmod.blocks;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Drops itself; ModRecipes smelts it into a copper ingot. WorldGenOres places it in stone.
 */
public class CopperOreBlock extends Block implements IHasModel {

    public CopperOreBlock(String name, Material material) {
        super(material);

        setRegistryName(name);
        func_149663_c(name);
        func_149647_a(Main.NEW_TAB);
        func_149711_c(3.0f);
        func_149752_b(5.0f);
        setHarvestLevel("pickaxe", 1);

        InitBlocks.BLOCKS.add(this);
        // getRegistryName reads the name set at the top of the constructor, so the block and its
        // item share one registry name.
        InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
