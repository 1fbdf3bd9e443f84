/*
 * Client-to-server request for shop contents at a block position. The server answers only the
 * sender with a PacketSyncShopData built from ServerShopManager's current world data, the received
 * position and the player's server world.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.shop.ServerShopManager;
import com.solvinix.treasuresmod.blocks.shop.ShopWorldData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketRequestShopData implements IMessage {
    private BlockPos pos;

    public PacketRequestShopData() {}

    public PacketRequestShopData(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The position arrives as one long, matching the single writeLong in toBytes.
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class Handler implements IMessageHandler<PacketRequestShopData, IMessage> {
        @Override
        public IMessage onMessage(PacketRequestShopData message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                // Получаем актуальные данные
                ShopWorldData data = ServerShopManager.getInstance().getWorldData();
                // The position is echoed as received; this handler looks up no tile entity, so the
                // reply goes out whatever block stands there.
                WorldServer world = player.func_71121_q();

                // Отправляем клиенту
                ModNetworkHandler.INSTANCE.sendTo(
                        new PacketSyncShopData(message.getPos(), data, world),
                        player
                );
            });
            // Returning null means no reply through the framework; the answer is sent with sendTo
            // inside the task.
            return null;
        }
    }
}
