/*
 * Client-to-server message with no payload, so both byte methods do nothing. The handler queues a
 * task on the sending player's world. If the main-hand item is an ItemGlock when that task runs,
 * the task calls reload for that player; with any other held item the packet has no effect.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.items.guns.ItemGlock;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the R key, so the server's Glock, whose ammo PacketShoot spends, is reloaded too.
 */
public class PacketReload implements IMessage {
    @Override public void fromBytes(ByteBuf buf) { }
    @Override public void toBytes(ByteBuf buf) { }

    public static class Handler implements IMessageHandler<PacketReload, IMessage> {
        @Override
        public IMessage onMessage(PacketReload msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                // The check runs inside the task, so it sees the hand as it is then, not as it was
                // when the packet arrived.
                if (player.func_184614_ca().func_77973_b() instanceof ItemGlock) {
                    ((ItemGlock) player.func_184614_ca().func_77973_b()).reload(player);
                }
            });
            return null;
        }
    }
}
