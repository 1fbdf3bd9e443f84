/*
 * Carries a single coin amount to the client, where the handler passes it to CoinsOverlay.show.
 */
package com.solvinix.treasuresmod.capabilities;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgCoinsAdded implements IMessage {
    private int amount;

    /**
     * The framework builds the message with this empty constructor and then fills amount through
     * fromBytes.
     */
    public MsgCoinsAdded() {}

    public MsgCoinsAdded(int amount) {
        this.amount = amount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        amount = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(amount);
    }

    public static class Handler implements IMessageHandler<MsgCoinsAdded, IMessage> {
        @Override
        public IMessage onMessage(MsgCoinsAdded message, MessageContext ctx) {
            // The show call is queued through func_152344_a rather than made directly, because
            // Forge message handlers do not run on the client's main thread.
            Minecraft.func_71410_x().func_152344_a(() -> {
                CoinsOverlay.show(message.amount);
            });
            return null;
        }
    }
}
