/*
 * Carries one boolean from server to client. The handler queues a task that logs the value and
 * stores it in ClientSignalState. When the value is true, the task gives the local player a bar
 * count in ClientSignalCache; when false, it clears that count. Because onSignalReceived keeps an
 * existing count, repeated true messages keep the same bars until a false one arrives.
 */
package com.solvinix.treasuresmod.items.ucak;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSignalReady implements IMessage {
    private boolean show;

    /**
     * Leaves show false until fromBytes fills it.
     */
    public PacketSignalReady() {}
    public PacketSignalReady(boolean show) { this.show = show; }

    @Override public void toBytes(ByteBuf buf) { buf.writeBoolean(show); }
    @Override public void fromBytes(ByteBuf buf) { this.show = buf.readBoolean(); }

    public static class Handler implements IMessageHandler<PacketSignalReady, IMessage> {
        @Override
        public IMessage onMessage(PacketSignalReady msg, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {


                System.out.println("[Client] Received PacketSignalReady: " + msg.show);
                ClientSignalState.setSignalNearby(msg.show);

                if (msg.show) {
                    UUID self = Minecraft.func_71410_x().field_71439_g.func_110124_au();
                    ClientSignalCache.onSignalReceived(self);
                } else {
                    UUID self = Minecraft.func_71410_x().field_71439_g.func_110124_au();
                    ClientSignalCache.clear(self);
                }
            });
            return null;
        }
    }
}
