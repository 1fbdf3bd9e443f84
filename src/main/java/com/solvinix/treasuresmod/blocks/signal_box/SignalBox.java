/*
 * Builds the signal box block, which carries a TileEntitySignalBox and opens GUI id
 * ConfigHandler.GUI_SIGNAL_BOX when right-clicked. The constructor gives it its names, the mod tab
 * and a strength value of 2.5. It then adds the block and a matching ItemBlock to
 * InitBlocks.BLOCKS and InitItems.ITEMS, and registerModels maps that item's meta 0 to its
 * inventory model.
 */
package com.solvinix.treasuresmod.blocks.signal_box;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Loot box placed by SignalSpawner. Its 27 slots live in TileEntitySignalBox; breaking or timed
 * removal drops nothing.
 */
public class SignalBox extends Block implements ITileEntityProvider, IHasModel {

    public SignalBox(String name, Material material) {
        super(material);

        setRegistryName(name);
        func_149663_c(name);
        func_149647_a(Main.NEW_TAB);
        func_149711_c(2.5f);

        InitBlocks.BLOCKS.add(this);
        InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntitySignalBox();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
                                    EntityPlayer playerIn, EnumHand hand,
                                    EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The GUI is opened only where field_72995_K is false. The return of true on both sides
        // reports the click as handled even where nothing opens.
        if (!worldIn.field_72995_K) {
            playerIn.openGui(Main.instance, ConfigHandler.GUI_SIGNAL_BOX, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
