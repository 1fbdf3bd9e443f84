/*
 * Sends a text summary to the client and shows it in the artifact manager screen. The string is
 * written as UTF-8 by ByteBufUtils. The client handler queues the update onto the client thread.
 * It applies the text only when the player's open container is a ContainerArtifactManager and the
 * current screen is a GuiArtifactManager; otherwise the text is dropped.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.client.gui.GuiArtifactManager;
import com.solvinix.treasuresmod.inventory.ContainerArtifactManager;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSyncArtifactSummary implements IMessage {
    private String summary;

    /**
     * The network layer uses this empty constructor, and summary stays null until fromBytes runs.
     */
    public PacketSyncArtifactSummary() {
    }

    public PacketSyncArtifactSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        summary = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, summary);
    }

    public static class Handler implements IMessageHandler<PacketSyncArtifactSummary, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketSyncArtifactSummary message, MessageContext ctx) {
            // Deferring to the client main thread keeps all GUI access off the network thread.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                // Both type checks cover the case where the screen was closed or replaced between
                // sending and receipt, and the message is ignored then.
                if (player != null && player.field_71070_bA instanceof ContainerArtifactManager) {
                    GuiScreen guiScreen = Minecraft.func_71410_x().field_71462_r;
                    if (guiScreen instanceof GuiArtifactManager) {
                        ((GuiArtifactManager) guiScreen).setSummaryText(message.summary);
                    }
                }
            });
            return null;
        }
    }
}
