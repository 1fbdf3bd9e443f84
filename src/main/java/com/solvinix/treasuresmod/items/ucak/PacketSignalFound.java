/*
 * Carries no data. Its handler queues a task that sets SignalBoxData's found flag to true; GuiUCAK
 * sets the flag back to false when its delayed scan callback runs. Returning null sends no reply.
 */
package com.solvinix.treasuresmod.items.ucak;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSignalFound implements IMessage {

    @Override public void toBytes(ByteBuf buf) {}
    @Override public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketSignalFound, IMessage> {
        @Override
        public IMessage onMessage(PacketSignalFound message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                SignalBoxData.setFoundFlag(true); // zapamiętaj, że serwer potwierdził
            });
            return null;
        }
    }
}
