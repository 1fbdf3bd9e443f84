/*
 * Defines an iron-material chest block that keeps its contents when broken. The stack it drops on
 * break, and the one it hands out on pick-block, both carry the inventory serialized under
 * BlockEntityTag/Items, and placing such a stack writes that inventory back into the new tile
 * entity. Right-clicking opens the chest's GUI from the server side. Each block gets a
 * TileEntityArtifactChest that holds the slots.
 */
package com.solvinix.treasuresmod.blocks.artifact_chest;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class BlockArtifactChest extends Block implements ITileEntityProvider {

    /**
     * Each new instance adds itself to InitBlocks.BLOCKS at construction; hardness is set to 2.5.
     */
    public BlockArtifactChest() {
        super(Material.field_151573_f);
        setRegistryName("treasuresmod", "artifact_chest");
        func_149663_c("artifact_chest");
        func_149711_c(2.5f);
        func_149647_a(Main.NEW_TAB);
        InitBlocks.BLOCKS.add(this);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityArtifactChest();
    }

    /**
     * Returns true on both client and server, so the click counts as handled even though only the
     * server opens the GUI.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
                                    EntityPlayer playerIn, EnumHand hand,
                                    EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            // The GUI opens only on the server; the GUI handler answers this id with the chest's
            // container and screen.
            playerIn.openGui(Main.instance, ConfigHandler.ARTIFACT_CHEST_GUI, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityArtifactChest) {
            ItemStack stack = new ItemStack(this);
            NBTTagCompound bet = new NBTTagCompound();
            NBTTagCompound items = ((TileEntityArtifactChest) te).getInventory().serializeNBT();
            bet.func_74782_a("Items", items);
            stack.func_77983_a("BlockEntityTag", bet);
            func_180635_a(world, pos, stack);
        }
        super.func_180663_b(world, pos, state);
    }

    /**
     * Nothing by default: breakBlock above already drops the chest with its contents.
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (world.field_72995_K) return;
        // Contents are restored only on the server, and only when the item carries BlockEntityTag
        // with an Items compound; a plain chest item leaves the new inventory empty.
        if (stack.func_77942_o()) {
            NBTTagCompound bet = stack.func_179543_a("BlockEntityTag");
            if (bet != null) {
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof TileEntityArtifactChest) {
                    TileEntityArtifactChest chest = (TileEntityArtifactChest) te;
                    if (bet.func_74764_b("Items")) {
                        chest.getInventory().deserializeNBT(bet.func_74775_l("Items"));
                        // Marks the chest for saving and sends a block update with flag 3, so
                        // clients receive the restored contents.
                        chest.func_70296_d();
                        world.func_184138_a(pos, state, state, 3);
                    }
                }
            }
        }
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        ItemStack stack = new ItemStack(this);
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityArtifactChest) {
            NBTTagCompound bet = new NBTTagCompound();
            NBTTagCompound items = ((TileEntityArtifactChest) te).getInventory().serializeNBT();
            bet.func_74782_a("Items", items);
            stack.func_77983_a("BlockEntityTag", bet);
        }
        return stack;
    }
}
