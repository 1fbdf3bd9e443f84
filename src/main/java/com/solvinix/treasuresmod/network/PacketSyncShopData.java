/*
 * Ships one shop's stock and timer from the server to a client's shop tile entity. The constructor
 * snapshots the ShopWorldData at the world's current total time. It turns the buy and sell lists
 * into NBT lists and stores the remaining ticks, the last update time and the send time. On the
 * client, the handler looks up the tile at the sent position and passes every value to
 * updateFromServerData.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.shop.ShopItem;
import com.solvinix.treasuresmod.blocks.shop.ShopWorldData;
import com.solvinix.treasuresmod.blocks.shop.TileEntityShop;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncShopData implements IMessage {

    private BlockPos pos;
    private NBTTagCompound shopData;
    private long remainingTicks;
    private long lastUpdateTime;
    /**
     * Holds the same world time that remainingTicks was computed from.
     */
    private long syncTime; // Время отправки пакета

    public PacketSyncShopData() {}

    /**
     * This constructor needs a WorldServer, so it can only be built on the server. remainingTicks
     * and syncTime come from the same currentTime, so the two values always describe the same
     * moment.
     */
    public PacketSyncShopData(BlockPos pos, ShopWorldData data, WorldServer world) {
        this.pos = pos;
        this.shopData = new NBTTagCompound();

        long currentTime = world.func_82737_E();
        this.remainingTicks = data.getTimeUntilUpdate(currentTime);
        this.lastUpdateTime = data.getLastUpdateTime();
        this.syncTime = currentTime;

        // Each ShopItem writes its own compound, and the list keeps the order returned by
        // getBuyItems.
        NBTTagList buyItems = new NBTTagList();
        for (ShopItem item : data.getBuyItems()) {
            buyItems.func_74742_a(item.writeToNBT());
        }
        shopData.func_74782_a("BuyItems", buyItems);

        NBTTagList sellItems = new NBTTagList();
        for (ShopItem item : data.getSellItems()) {
            sellItems.func_74742_a(item.writeToNBT());
        }
        shopData.func_74782_a("SellItems", sellItems);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The position travels as one packed long. The order mirrors toBytes: position, tag, then
        // remaining ticks, last update time and sync time.
        this.pos = BlockPos.func_177969_a(buf.readLong());
        this.shopData = ByteBufUtils.readTag(buf);
        this.remainingTicks = buf.readLong();
        this.lastUpdateTime = buf.readLong();
        this.syncTime = buf.readLong();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        ByteBufUtils.writeTag(buf, shopData);
        buf.writeLong(remainingTicks);
        buf.writeLong(lastUpdateTime);
        buf.writeLong(syncTime);
    }

    public BlockPos getPos() {
        return pos;
    }

    public NBTTagCompound getShopData() {
        return shopData;
    }

    public long getRemainingTicks() {
        return remainingTicks;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public static class Handler implements IMessageHandler<PacketSyncShopData, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncShopData message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Обработка на клиенте
                TileEntity shop = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.getPos());
                if (shop instanceof TileEntityShop) {
                    ((TileEntityShop) shop).updateFromServerData(
                        message.getShopData(),
                        message.getRemainingTicks(),
                        message.getLastUpdateTime(),
                        message.getSyncTime()
                    );
                }
            });
            return null;
        }
    }
}
