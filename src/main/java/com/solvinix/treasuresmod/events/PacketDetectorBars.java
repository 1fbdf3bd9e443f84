/*
 * Delivers the detector scan's bar count to the client as one unsigned byte. Its handler queues
 * the write to the client state on the main client thread.
 */
package com.solvinix.treasuresmod.events;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketDetectorBars implements IMessage {
    private int bars;

    /**
     * Needed so the network layer can create an empty message before fromBytes fills it.
     */
    public PacketDetectorBars() {}

    public PacketDetectorBars(int bars) {
        this.bars = bars;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // One byte is enough for the 0..10 range the scan produces.
        buf.writeByte(bars);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        bars = buf.readUnsignedByte();
    }

    public static class Handler implements IMessageHandler<PacketDetectorBars, IMessage> {

        @Override
        public IMessage onMessage(PacketDetectorBars msg, MessageContext ctx) {
            // На клиенте обновляем состояние
            Minecraft.func_71410_x().func_152344_a(() -> ClientDetectorState.setBars(msg.bars));
            return null; // никаких дополнительных пакетов не отправляем
        }
    }
}
