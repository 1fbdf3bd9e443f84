/*
 * A block that names itself, applies several block properties and the Main.NEW_TAB tab, then adds
 * itself to InitBlocks.BLOCKS and an ItemBlock for it to InitItems.ITEMS; its item method returns
 * InitItems.SACK_OF_JEWELRY and its drop quantity is 1.
 */
package com.solvinix.treasuresmod.blocks;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class RandomDirt extends Block implements IHasModel{

    public RandomDirt(String name, Material material) {
        super(material);

        setRegistryName(name);
        func_149663_c(name);
        func_149647_a(Main.NEW_TAB);
        func_149711_c(1.0f);
        func_149752_b(1.0f);
        func_149672_a(SoundType.field_185849_b);
        setHarvestLevel("ToolCAK", 0);

        InitBlocks.BLOCKS.add(this);
        // The ItemBlock reuses this block's registry name, so setRegistryName must already have
        // run, as it does above.
        InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));

    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune){

        // nextInt(1) can only return 0, so this branch is taken on every call.
        if (rand.nextInt(1) == 0) {

            return InitItems.SACK_OF_JEWELRY;
        }
        else {
            return Items.field_190931_a;

        }
    }

    /**
     * Ignores fortune and the random source.
     */
    public int quantityDropped(IBlockState state, int fortune, Random random)
    {
        return 1;
    }

    @Override
    public void registerModels() {

        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
