/*
 * Client-to-server signal with no payload: the server queues a task that opens the artifact
 * manager for the sending player through GuiOpener.openArtifactManager.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.client.gui.GuiOpener;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketOpenArtifactManager implements IMessage {
    /**
     * Nothing is written or read; the arrival of the message is the whole request.
     */
    @Override public void fromBytes(ByteBuf buf) { }
    @Override public void toBytes(ByteBuf buf) { }

    public static class Handler implements IMessageHandler<PacketOpenArtifactManager, IMessage> {
        @Override
        public IMessage onMessage(PacketOpenArtifactManager msg, MessageContext ctx) {
            ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
                // The player is read again from ctx inside the task rather than captured
                // beforehand.
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                GuiOpener.openArtifactManager(player);
            });
            return null;
        }
    }
}
