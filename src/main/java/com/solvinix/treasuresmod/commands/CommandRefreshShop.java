/*
 * Operator command at level 2 that forces the server shop to refresh in dimension 0 and reports
 * success or failure through translated messages.
 */
package com.solvinix.treasuresmod.commands;

import com.solvinix.treasuresmod.blocks.shop.ServerShopManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;

public class CommandRefreshShop extends CommandBase {
    @Override
    public String func_71517_b() {
        return "refreshshop";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Returns a translation key rather than literal text, so the usage shown is the localized
        // string.
        return "commands.refreshshop.usage";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Dimension 0 is always used, whichever world the sender is in; a null world gives the
        // fail message.
        WorldServer world = server.func_71218_a(0);
        if (world != null) {
            ServerShopManager.getInstance().forceRefreshShop(world);
            sender.func_145747_a(new TextComponentTranslation("commands.refreshshop.success"));
        } else {
            sender.func_145747_a(new TextComponentTranslation("commands.refreshshop.fail"));
        }
    }
}
