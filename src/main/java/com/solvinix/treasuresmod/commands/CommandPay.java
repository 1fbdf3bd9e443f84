/*
 * Handles /pay by checking that the sender is a player with two arguments, resolving the named
 * online player and an amount of at least 1. It then takes the amount from the payer's PlayerCoins
 * capability and adds it to the target's. The deduction comes first and ends the command when it
 * fails, so the target is credited only after a successful deduction. Each side then gets a
 * MsgUpdateCoinsHUD with old balance, new balance and signed change, plus a chat line.
 */
package com.solvinix.treasuresmod.commands;

import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

/**
 * /pay moves coins from the sending player to another player. Both balances are synced and both
 * players get a HUD update.
 */
public class CommandPay extends CommandBase {

    @Override
    public String func_71517_b() {
        return "pay";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/pay <player> <amount>";
    }

    /**
     * Every player may pay.
     */
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Returning true means no permission level is checked for this command.
        return true;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString("Only players can pay"));
            return;
        }
        // Only the first two arguments are read; any past the second are ignored.
        if (args.length < 2) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }
        EntityPlayerMP payer = (EntityPlayerMP) sender;

        // Throws when no such player is online.
        EntityPlayerMP target = func_184888_a(server, sender, args[0]);

        // Throws for anything but a whole number of at least 1.
        int amount = func_175764_a(args[1], 1, Integer.MAX_VALUE);

        PlayerCoins from = payer.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        PlayerCoins to = target.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        // A missing capability on either player stops the command before any coins move.
        if (from == null || to == null) {
            sender.func_145747_a(new TextComponentString("Error accessing coins data"));
            return;
        }

        // Read before the deduction, for the failure message and the payer's HUD update; a payer
        // holding 30 who tries to pay 50 sees "you have 30".
        int fromOld = from.getCoins();
        // deductCoins and addCoins both sync the new balance to their player.
        if (!from.deductCoins(payer, amount)) {
            sender.func_145747_a(new TextComponentString("Not enough coins: you have " + fromOld));
            return;
        }
        int toOld = to.getCoins();
        to.addCoins(target, amount);

        // A payer going from 100 to 75 by paying 25 gets (100, 75, -25), and the target gets the
        // same amount as a positive change.
        ModNetworkHandler.INSTANCE.sendTo(new MsgUpdateCoinsHUD(fromOld, from.getCoins(), -amount), payer);
        payer.func_145747_a(new TextComponentString("You paid " + amount + " coins to " + target.func_70005_c_()));
        ModNetworkHandler.INSTANCE.sendTo(new MsgUpdateCoinsHUD(toOld, to.getCoins(), amount), target);
        target.func_145747_a(new TextComponentString(payer.func_70005_c_() + " paid you " + amount + " coins"));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1) {
            // Only the first argument is completed, from the strings func_71213_z returns; the
            // amount gets no suggestions.
            return func_71530_a(args, server.func_71213_z());
        }
        return Collections.emptyList();
    }
}
