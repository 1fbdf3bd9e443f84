/*
 * Builds the artifact accelerator block, which always carries a TileArtifactAccelerator, opens GUI
 * id ConfigHandler.GUI_ARTIFACT_ACCELERATOR when right-clicked, and spills the tile's stacks when
 * broken. func_149915_a makes a fresh tile holding an ItemStackHandler. The activation override
 * asks the player to open the GUI at the block's coordinates. The break override walks that
 * handler's slots before handing on to super.
 */
package com.solvinix.treasuresmod.blocks.artifact_accelerator;

import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Block of the artifact accelerator. RegisterHandler registers it and its ItemBlock by name, so
 * it is not added to InitBlocks.BLOCKS here.
 */
public class BlockArtifactAccelerator extends Block implements ITileEntityProvider {

    public BlockArtifactAccelerator() {
        super(Material.field_151573_f);
        // The registry name is given as an explicit domain and path, while the unlocalized name
        // uses only the path.
        setRegistryName("treasuresmod", "artifact_accelerator");
        func_149663_c("artifact_accelerator");
        func_149711_c(2.5f);
        func_149647_a(Main.NEW_TAB);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileArtifactAccelerator();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
                                    EntityPlayer playerIn, EnumHand hand,
                                    EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the side where field_72995_K is false opens the GUI, the same flag TileEntityShop
        // treats as server. The method still returns true on both sides, so the click is reported
        // as handled.
        if (!worldIn.field_72995_K) {
            playerIn.openGui(Main.instance, ConfigHandler.GUI_ARTIFACT_ACCELERATOR, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // The slots are read before super removes the tile entity.
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileArtifactAccelerator) {
            ItemStackHandler items = ((TileArtifactAccelerator) te).getItems();
            for (int i = 0; i < items.getSlots(); i++) {
                ItemStack stack = items.getStackInSlot(i);
                // Empty slots are skipped, so func_180635_a only gets stacks that hold items; with
                // three slots at most three drops happen.
                if (!stack.func_190926_b()) {
                    func_180635_a(world, pos, stack);
                }
            }
        }
        super.func_180663_b(world, pos, state);
    }
}
