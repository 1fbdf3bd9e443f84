/*
 * Empty request from client to server whose handler answers the sender with
 * PacketSignalReady(false); on the client, that clears the nearby flag and the bar count. GuiUCAK
 * sends it right after its scan request.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketHideSignalRequest implements IMessage {
    @Override public void toBytes(ByteBuf buf) {}
    @Override public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketHideSignalRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketHideSignalRequest message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The reply is sent from a task queued on the player's world through func_152344_a,
            // not from the network handler itself.
            player.func_71121_q().func_152344_a(() -> {
                // używamy istniejącego kanału do wysłania „PacketSignalReady(false)”
                ModNetworkHandler.INSTANCE.sendTo(new PacketSignalReady(false), player);
            });
            return null;
        }
    }
}
