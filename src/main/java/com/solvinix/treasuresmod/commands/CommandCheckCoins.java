/*
 * Server command that reports a coin balance from the PlayerCoins capability. With no argument it
 * reports the sender's own balance, and with one argument it reports the named player's. Tab
 * completion offers online player names for that argument.
 */
package com.solvinix.treasuresmod.commands;

import com.solvinix.treasuresmod.capabilities.PlayerCoins;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandCheckCoins extends CommandBase {

    @Override
    public String func_71517_b() {
        return "checkcoins";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/checkcoins [player]";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Returning true lets every sender use this command, and no permission level is checked.
        return true;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Without arguments, only a player sender has a balance to show; a console or command
        // block gets a refusal.
        if (args.length == 0) {
            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                // A missing capability is reported as a load error rather than treated as zero
                // coins.
                if (coins != null) {
                    sender.func_145747_a(new TextComponentString("Your coins: " + coins.getCoins()));
                } else {
                    sender.func_145747_a(new TextComponentString("Error loading your coins"));
                }
            } else {
                sender.func_145747_a(new TextComponentString("Only players have coins"));
            }
        } else {
            // Only the first argument is read; any further arguments are ignored.
            EntityPlayer target = func_184888_a(server, sender, args[0]);
            // A null result ends the command with a not-found message.
            if (target == null) {
                sender.func_145747_a(new TextComponentString("Player not found"));
                return;
            }

            PlayerCoins targetCoins = target.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            if (targetCoins != null) {
                sender.func_145747_a(new TextComponentString(
                        target.func_70005_c_() + "'s coins: " + targetCoins.getCoins()));
            } else {
                sender.func_145747_a(new TextComponentString("Error loading " + target.func_70005_c_() + "'s coins"));
            }
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Names are suggested only while the first argument is being typed.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return Collections.emptyList();
    }
}
