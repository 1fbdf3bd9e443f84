/*
 * Carries no data, since toBytes and fromBytes read and write nothing. Its client-only handler
 * queues a task through func_152344_a that contains no statements, and it returns null, so no
 * reply is sent.
 */
package com.solvinix.treasuresmod.items.ucak;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSignalBoxAvailable implements IMessage {

    @Override public void fromBytes(ByteBuf buf) { }
    @Override public void toBytes(ByteBuf buf) { }

    public static class Handler implements IMessageHandler<PacketSignalBoxAvailable, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketSignalBoxAvailable msg, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
            });
            return null;
        }
    }
}
