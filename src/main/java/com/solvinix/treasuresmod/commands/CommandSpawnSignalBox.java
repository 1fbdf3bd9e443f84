/*
 * Operator command that places a signal box at the surface under the calling player and stocks it
 * with guaranteed coins and random loot through SignalSpawner. It then records the box's position
 * against the player's UUID in SignalSpawner.signalPosPerPlayer.
 */
package com.solvinix.treasuresmod.commands;

import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.items.ucak.SignalSpawner;

import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class CommandSpawnSignalBox extends CommandBase {

    @Override
    public String func_71517_b() {
        return "spawnsignalbox";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/spawnsignalbox";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Senders that are not server players get no effect and no message.
        if (sender instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) sender;
            World world = player.func_130014_f_();
            BlockPos playerPos = player.func_180425_c();

            // The position is the topmost one in the player's column moved one block down, so the
            // box replaces the surface block rather than sitting on it; flag 3 updates neighbours
            // and sends the change to clients.
            BlockPos surfacePos = world.func_175672_r(playerPos).func_177977_b();
            world.func_180501_a(surfacePos, InitBlocks.SIGNAL_BOX.func_176223_P(), 3);

            TileEntity te = world.func_175625_s(surfacePos);
            // Loot and the stored position are set only when the placed block produced a
            // TileEntitySignalBox; otherwise the box stays empty and no message is sent.
            if (te instanceof TileEntitySignalBox) {
                TileEntitySignalBox tile = (TileEntitySignalBox) te;
                // One fresh Random is shared by both loot calls.
                Random rand = new Random();
                SignalSpawner.addGuaranteedCoins(tile, rand);
                SignalSpawner.addRandomLoot(tile, rand);

                // A second use by the same player overwrites the earlier stored position.
                SignalSpawner.signalPosPerPlayer.put(player.func_110124_au(), surfacePos);

                player.func_145747_a(new TextComponentString("Signal Box spawned under you with loot!"));
            }
        }
    }

    @Override
    public int func_82362_a() {
        // Level 2 restricts the command to operators.
        return 2;
    }
}
