/*
 * Client-to-server message carrying the scan radius chosen in the CAK screen. The handler clamps
 * the radius and runs the scan on the server thread for the sending player, and it returns no
 * reply message.
 */
package com.solvinix.treasuresmod.items.cak;

import com.solvinix.treasuresmod.events.EventCAK;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketScanRequest implements IMessage {
    private static final int MIN_RADIUS = 8;
    private static final int MAX_RADIUS = 128;

    private int radius;

    /**
     * The empty constructor lets the network wrapper create the message before fromBytes fills it.
     */
    public PacketScanRequest() { }

    public PacketScanRequest(int radius) { this.radius = radius; }

    @Override
    public void fromBytes(ByteBuf buf) { this.radius = buf.readInt(); }

    @Override
    public void toBytes(ByteBuf buf) { buf.writeInt(this.radius); }

    public static class Handler implements IMessageHandler<PacketScanRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketScanRequest msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Clamps whatever the client sent into 8 to 128, so 500 becomes 128 and 0 becomes 8.
            int radius = Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, msg.radius));
            // Message handlers run on a network thread, so the scan is queued onto the player's
            // world's task queue.
            player.func_71121_q().func_152344_a(() -> EventCAK.executeScan(player, radius));
            return null;
        }
    }
}
