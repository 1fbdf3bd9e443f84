/*
 * Sends a block position from server to client, packed into one long with func_177986_g and
 * rebuilt with func_177969_a. The handler queues a task that stores the position in SignalBoxData
 * under the local player's UUID, because the message itself carries no player id.
 */
package com.solvinix.treasuresmod.items.ucak;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSignalBox implements IMessage {
    private BlockPos pos;

    /**
     * Lets the message be built before fromBytes fills pos; toBytes needs pos to be set.
     */
    public PacketSignalBox() {}
    public PacketSignalBox(BlockPos pos) { this.pos = pos; }

    @Override public void toBytes(ByteBuf buf) { buf.writeLong(pos.func_177986_g()); }
    @Override public void fromBytes(ByteBuf buf) { pos = BlockPos.func_177969_a(buf.readLong()); }
    public BlockPos getPos() { return pos; }

    public static class Handler implements IMessageHandler<PacketSignalBox, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketSignalBox msg, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                UUID me = Minecraft.func_71410_x().field_71439_g.func_110124_au();
                SignalBoxData.setSignalBox(me, msg.getPos()); // ← per gracz
            });
            return null;
        }
    }
}
