/*
 * Server-to-client message carrying the distance found by a scan. On receipt, the handler queues
 * work on the client thread. If a CAK screen is currently shown, it passes the distance to that
 * screen; otherwise the value is dropped.
 */
package com.solvinix.treasuresmod.items.cak;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketScanResult implements IMessage {
    private int distance;

    /**
     * Needed so the network wrapper can create the message before calling fromBytes.
     */
    public PacketScanResult() { }

    public PacketScanResult(int distance) { this.distance = distance; }

    @Override
    public void fromBytes(ByteBuf buf) { this.distance = buf.readInt(); }

    @Override
    public void toBytes(ByteBuf buf) { buf.writeInt(this.distance); }

    public static class Handler implements IMessageHandler<PacketScanResult, IMessage> {

        @Override
        public IMessage onMessage(PacketScanResult message, MessageContext ctx) {
            // Runs on a network thread, so the current screen is only read and updated inside a
            // task scheduled on the client main thread.
            Minecraft.func_71410_x().func_152344_a(() -> {
                if (Minecraft.func_71410_x().field_71462_r instanceof GuiCAK) {
                    GuiCAK gui = (GuiCAK) Minecraft.func_71410_x().field_71462_r;
                    gui.setScanDistance(message.distance);
                }
            });
            // Null means no reply message is sent back.
            return null;
        }
    }
}
