/*
 * Server command that adds, removes or sets a player's coin balance through the PlayerCoins
 * capability, syncing the capability after each change. Arguments are read in order: the
 * operation, the target player, then a non-negative amount. Only a sender holding permission level
 * 2 gets past the usage message. After a successful change, a target that is a server player
 * receives a HUD update message carrying the old value, the new value and the difference.
 */
package com.solvinix.treasuresmod.commands;

import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandCoins extends CommandBase {

    @Override
    public String func_71517_b() {
        return "coins";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/coins add|remove|set <player> <amount>";
    }


    @Override
    public int func_82362_a() {

        // Level 0 lets anyone reach execute. Execute shows the usage when there are no arguments
        // and then does its own level 2 check, so the bare usage hint stays open to all.
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }

        // Lower-casing makes ADD, Add and add the same operation.
        String operation = args[0].toLowerCase();

        if (!sender.func_70003_b(2, func_71517_b())) {
            throw new CommandException("commands.generic.permission");
        }

        // With fewer than three arguments, the usage line is built from the operation as typed,
        // even when it is not a known one.
        if (args.length < 3) {
            sender.func_145747_a(new TextComponentString("Usage: /coins " + operation + " <player> <amount>"));
            return;
        }


        EntityPlayer targetPlayer = func_184888_a(server, sender, args[1]);
        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString("Player not found"));
            return;
        }

        PlayerCoins coins = targetPlayer.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        if (coins == null) {
            sender.func_145747_a(new TextComponentString("Error accessing coins data"));
            return;
        }


        // The amount must parse within 0 to Integer.MAX_VALUE, so no operation ever receives a
        // negative amount.
        int amount = func_175764_a(args[2], 0, Integer.MAX_VALUE);

        int oldAmount = coins.getCoins();
        int newAmount = oldAmount;

        // The player lookup, capability check and amount parse all run before the operation is
        // checked, so an unknown operation still needs a valid player and amount to reach its
        // message.
        switch (operation) {
            case "add":
                // The sum is computed as a long and capped: 2147483600 plus 100 gives 2147483647,
                // and the message reports the 47 actually added.
                newAmount = (int) Math.min((long) oldAmount + amount, Integer.MAX_VALUE);
                coins.setCoins(newAmount);
                coins.sync(targetPlayer);
                sender.func_145747_a(new TextComponentString("Added " + (newAmount - oldAmount) + " coins to " + targetPlayer.func_70005_c_()));
                break;

            case "remove":
                // The balance never goes below zero: removing 50 from 30 leaves 0, and the message
                // reports 30 removed.
                newAmount = Math.max(0, oldAmount - amount);
                coins.setCoins(newAmount);
                coins.sync(targetPlayer);
                sender.func_145747_a(new TextComponentString("Removed " + (oldAmount - newAmount) + " coins from " + targetPlayer.func_70005_c_()));
                break;

            case "set":
                // Set overwrites the balance, so the difference sent to the HUD can be negative.
                newAmount = amount;
                coins.setCoins(newAmount);
                coins.sync(targetPlayer);
                sender.func_145747_a(new TextComponentString("Set " + amount + " coins for " + targetPlayer.func_70005_c_()));
                break;

            default:
                sender.func_145747_a(new TextComponentString("Unknown operation. Use add, remove or set"));
                return;
        }

        // The HUD message goes only to EntityPlayerMP targets, and only after the balance has been
        // stored and synced.
        if (targetPlayer instanceof EntityPlayerMP) {
            ModNetworkHandler.INSTANCE.sendTo(
                    new MsgUpdateCoinsHUD(oldAmount, newAmount, newAmount - oldAmount),
                    (EntityPlayerMP) targetPlayer
            );
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Completion suggests the operation first, then online player names, then 100 as a sample
        // amount.
        if (args.length == 1) {
            return func_175762_a(args, Arrays.asList("add", "remove", "set"));
        } else if (args.length == 2) {
            return func_71530_a(args, server.func_71213_z());
        } else if (args.length == 3) {
            return func_175762_a(args, Collections.singletonList("100"));
        }
        return Collections.emptyList();
    }
}
