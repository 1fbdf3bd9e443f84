/*
 * Server-to-client message of a scan result: a block position and an int distance. toBytes and
 * fromBytes must write and read in the same order, the position as one packed long and then the
 * distance. The Handler copies both values into TreasureData's static fields inside a task given
 * to func_152344_a, so they are written on the client's game thread rather than the network
 * thread.
 */
package com.solvinix.treasuresmod.items.svecha;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Carries the position and distance of the treasure found by a scan to the client, where they are
 * kept in TreasureData for HudAccuracyOverlay.
 */
public class PacketSyncTreasurePos implements IMessage {
    private BlockPos pos;
    private int distance;

    /**
     * The empty constructor lets the network layer build a blank message before fromBytes fills
     * its fields.
     */
    public PacketSyncTreasurePos() { }

    public PacketSyncTreasurePos(BlockPos pos, int distance) {
        this.pos = pos;
        this.distance = distance;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = BlockPos.func_177969_a(buf.readLong());
        distance = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(distance);
    }

    public static class Handler implements IMessageHandler<PacketSyncTreasurePos, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncTreasurePos message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                TreasureData.lastFoundTreasure = message.pos;
                TreasureData.lastDistance = message.distance;
            });
            // Returning null sends no reply.
            return null;
        }
    }
}
