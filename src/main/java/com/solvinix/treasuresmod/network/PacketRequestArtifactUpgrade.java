/*
 * Client-to-server request that names a block position, packed into one long. The handler queues a
 * task on the sending player's world, which looks up the tile entity at that position. Only if it
 * is a TileArtifactAccelerator does the task call upgradeArtifact for that player. Any other
 * block, or no tile entity, leaves the request without effect, and no reply is sent.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.artifact_accelerator.TileArtifactAccelerator;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the accelerator screen's button. Only the position travels; the server works out the
 * chance and the result itself.
 */
public class PacketRequestArtifactUpgrade implements IMessage {
    private BlockPos pos;

    /**
     * The empty constructor lets the network layer build a blank message, which fromBytes then
     * fills.
     */
    public PacketRequestArtifactUpgrade() {}

    public PacketRequestArtifactUpgrade(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
    }

    public static class Handler implements IMessageHandler<PacketRequestArtifactUpgrade, IMessage> {
        @Override
        public IMessage onMessage(PacketRequestArtifactUpgrade message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Packet handlers run off the game thread, so the world lookup waits for the scheduled
            // task.
            player.func_71121_q().func_152344_a(() -> {
                TileEntity te = player.func_71121_q().func_175625_s(message.pos);
                if (te instanceof TileArtifactAccelerator) {
                    ((TileArtifactAccelerator) te).upgradeArtifact(player);
                }
            });
            return null;
        }
    }
}
