/*
 * Defines a horizontally facing block that owns a TileEntityCoinExchange and, when activated,
 * opens the coin exchange GUI at its own coordinates. The facing is the only state property, so it
 * alone is packed into metadata and read back. Placement replaces the default NORTH facing with
 * one derived from the placer, and each constructed instance adds itself to InitBlocks.BLOCKS.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCoinExchange extends Block implements ITileEntityProvider {
    /**
     * Restricted to the horizontal plane, so up and down can never be stored here.
     */
    public static final PropertyDirection FACING =
            PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockCoinExchange() {
        super(Material.field_151573_f);
        func_149663_c("coins_ex");
        setRegistryName("coins_ex");
        func_149711_c(2.0f);
        func_149752_b(2.0f);
        setHarvestLevel("pickaxe", 1);
        func_149647_a(Main.NEW_TAB);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        // Registration is a side effect of construction, so creating a second instance would add a
        // duplicate entry.
        InitBlocks.BLOCKS.add(this);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCoinExchange();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Must stay the inverse of the meta conversion below, or a saved facing would come back
        // different after reload.
        EnumFacing facing = EnumFacing.func_176731_b(meta);
        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING});
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        EnumFacing facing = placer.func_174811_aO().func_176734_d();
        // Writes the derived facing back with flag 2, replacing the state that was just placed.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, facing), 2);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            player.openGui(Main.instance, ConfigHandler.COIN_EXCHANGE_GUI, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // Returns true even when the GUI branch is skipped, so the click counts as handled in both
        // cases.
        return true;
    }
}
