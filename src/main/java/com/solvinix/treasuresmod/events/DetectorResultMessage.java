/*
 * Carries a bar count from server to client in one byte, and its handler passes that count to the
 * client detector state.
 */
package com.solvinix.treasuresmod.events;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DetectorResultMessage implements IMessage {
    private int bars;
    /**
     * The network layer builds the message with this empty constructor, then fills bars through
     * fromBytes.
     */
    public DetectorResultMessage() {}
    public DetectorResultMessage(int bars) { this.bars = bars; }
    /**
     * Only the low eight bits are sent and they are read back unsigned, so 0..255 survives and
     * larger values wrap.
     */
    @Override public void toBytes(ByteBuf buf) { buf.writeByte(bars); }
    @Override public void fromBytes(ByteBuf buf) { bars = buf.readUnsignedByte(); }

    public static class Handler implements IMessageHandler<DetectorResultMessage, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(DetectorResultMessage msg, MessageContext ctx) {
            // Update the state on the client thread
            Minecraft.func_71410_x().func_152344_a(() -> ClientDetectorState.setBars(msg.bars));
            return null;
        }
    }
}
