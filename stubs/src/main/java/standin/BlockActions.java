package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/** Stand-in host: a player's block actions (breaking on the server, right-clicks on either side), firing Forge's events in the game's order. */
public final class BlockActions {
    private BlockActions() {
    }

    /**
     * A player breaks a block: BreakEvent (canceling keeps it); the held item's onBlockStartBreak (true keeps it);
     * unless creative the item's onBlockDestroyed; the removal, which runs the block's breakBlock; unless creative and
     * when the player can harvest the block (Forge's harvest tool and level rules), its drops (getItemDropped,
     * quantityDropped, damageDropped), HarvestDropsEvent, then each drop spawns as an item entity. True when removed.
     */
    public static boolean breakBlock(EntityPlayerMP p, BlockPos pos) {
        World world = p.field_70170_p;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, p))) return false;
        ItemStack held = p.func_184614_ca();
        if (!held.func_190926_b() && held.func_77973_b().onBlockStartBreak(held, pos, p)) return false;
        boolean survival = !p.func_184812_l_();
        boolean harvest = survival && canHarvest(state, held, p);
        if (survival && !held.func_190926_b()) held.func_77973_b().func_179218_a(held, world, state, pos, p);
        if (!world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3)) return false;
        if (harvest) drop(world, pos, state, p);
        return true;
    }

    private static boolean canHarvest(IBlockState state, ItemStack held, EntityPlayer p) {
        if (state.func_185904_a().func_76229_l()) return true;
        Block block = state.func_177230_c();
        String tool = block.getHarvestTool(state);
        int level = held.func_190926_b() || tool == null ? -1 : held.func_77973_b().getHarvestLevel(held, tool, p, state);
        if (level < 0) return !held.func_190926_b() && held.func_77973_b().func_150897_b(state);
        return level >= block.getHarvestLevel(state);
    }

    private static void drop(World world, BlockPos pos, IBlockState state, EntityPlayer p) {
        Block block = state.func_177230_c();
        Random rand = world.field_73012_v;
        List<ItemStack> drops = new ArrayList<>();
        for (int i = block.quantityDropped(state, 0, rand); i > 0; i--) {
            Item item = block.func_180660_a(state, rand, 0);
            if (item != null && item != Items.field_190931_a) drops.add(new ItemStack(item, 1, block.func_180651_a(state)));
        }
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, 0, 1.0F, drops, p, false));
        for (ItemStack stack : drops) Block.func_180635_a(world, pos, stack);
    }

    /**
     * A player right-clicks a block face: RightClickBlock (canceling: PASS); the block's onBlockActivated (true:
     * SUCCESS); else the held item's onItemUse (an ItemBlock places its block).
     */
    public static EnumActionResult rightClickBlock(EntityPlayer p, EnumHand hand, BlockPos pos, EnumFacing face,
            float hx, float hy, float hz) {
        World world = p.field_70170_p;
        Vec3d hit = new Vec3d(pos.func_177958_n() + hx, pos.func_177956_o() + hy, pos.func_177952_p() + hz);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos, face, hit))) return EnumActionResult.PASS;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c().func_180639_a(world, pos, state, p, hand, face, hx, hy, hz)) return EnumActionResult.SUCCESS;
        ItemStack held = p.func_184586_b(hand);
        return held.func_190926_b() ? EnumActionResult.PASS : held.func_77973_b().func_180614_a(p, world, pos, hand, face, hx, hy, hz);
    }
}
