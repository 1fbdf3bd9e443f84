package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.items.tools.ToolSpatula;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Right-clicking any block the player may edit with the spatula turns it into the target block on the
 * server and costs one durability. The clicked block's type is never checked.
 */
public class EventSpatula {

    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Main hand only, so one click is not handled once per hand.
        if (event.getHand() != EnumHand.MAIN_HAND) return;

        Entity entity = event.getEntity();
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        if (!(player.func_184614_ca().func_77973_b() instanceof ToolSpatula)) return;
        // A player who may not edit the clicked block (adventure mode) changes nothing.
        if (!player.func_175151_a(event.getPos().func_177972_a(event.getFace()), event.getFace(), player.func_184614_ca())) return;

        World world = event.getWorld();

        if (!world.field_72995_K) {
            BlockPos pos = event.getPos();
            IBlockState state = InitBlocks.RANDOM_DIRT.func_176223_P();
            world.func_175656_a(pos, state);

            // Урон предмету на 1 ед.
            ItemStack stack = player.func_184614_ca();
            stack.func_77972_a(1, player);
        }
    }
}
