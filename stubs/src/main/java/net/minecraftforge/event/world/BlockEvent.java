package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's BlockEvent, written from this mod's calls. */
public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public IBlockState getState() {
        return state;
    }

    /** Fired on the server before a player breaks a block; canceling keeps the block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
        }
    }

    /** Fired with the stacks a broken block drops; handlers may edit the list. */
    public static class HarvestDropsEvent extends BlockEvent {
        private final List<ItemStack> drops;
        private final EntityPlayer harvester;
        private final boolean silkTouching;

        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance,
                                 List<ItemStack> drops, EntityPlayer harvester, boolean silkTouching) {
            super(world, pos, state);
            this.drops = drops;
            this.harvester = harvester;
            this.silkTouching = silkTouching;
        }

        public List<ItemStack> getDrops() {
            return drops;
        }

        /** The player who broke the block, or null. */
        public EntityPlayer getHarvester() {
            return harvester;
        }

        public boolean isSilkTouching() {
            return silkTouching;
        }
    }
}
