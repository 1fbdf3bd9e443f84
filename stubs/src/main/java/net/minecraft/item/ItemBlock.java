package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ItemBlock, written from this mod's calls: the item form of a block, which places it. */
public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** getBlock */
    public Block func_179223_d() {
        return field_150939_a;
    }

    @Override
    String translationKey(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    /** onItemUse: places the block on the clicked face's neighbour (or in the clicked block if replaceable). */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_185904_a().func_76222_j()) pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !world.func_180495_p(pos).func_185904_a().func_76222_j()) return EnumActionResult.FAIL;
        IBlockState state = field_150939_a.func_176203_a(hasSubtypes ? stack.func_77960_j() : 0);
        if (!world.func_180501_a(pos, state, 11)) return EnumActionResult.FAIL;
        IBlockState placed = world.func_180495_p(pos);
        if (placed.func_177230_c() == field_150939_a) field_150939_a.func_180633_a(world, pos, placed, player, stack);
        if (!player.func_184812_l_()) stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
