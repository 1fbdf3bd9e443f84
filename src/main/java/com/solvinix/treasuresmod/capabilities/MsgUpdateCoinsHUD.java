/*
 * Carries old and new coin totals plus a change amount to the client, where the handler starts the
 * CoinsHUD animation with them, queued through func_152344_a the same way MsgCoinsAdded queues its
 * overlay.
 */
package com.solvinix.treasuresmod.capabilities;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgUpdateCoinsHUD implements IMessage {
    private int oldCoins;
    private int newCoins;
    private int delta;

    public MsgUpdateCoinsHUD() {}

    public MsgUpdateCoinsHUD(int oldCoins, int newCoins, int delta) {
        this.oldCoins = oldCoins;
        this.newCoins = newCoins;
        this.delta = delta;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // fromBytes reads the three ints back in this same order; reordering either side swaps
        // old, new and delta on arrival.
        buf.writeInt(oldCoins);
        buf.writeInt(newCoins);
        buf.writeInt(delta);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        oldCoins = buf.readInt();
        newCoins = buf.readInt();
        delta = buf.readInt();
    }

    public static class Handler implements IMessageHandler<MsgUpdateCoinsHUD, IMessage> {
        @Override
        public IMessage onMessage(MsgUpdateCoinsHUD message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                CoinsHUD.show(message.oldCoins, message.newCoins, message.delta);
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
