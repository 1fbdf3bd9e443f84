package com.solvinix.treasuresmod.blocks.shop;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * A view of the one shop kept by ServerShopManager. On the server the lists are the manager's
 * own; on the client they hold the last PacketSyncShopData and start out empty.
 */
public class TileEntityShop extends TileEntity {

    private final List<ShopItem> clientBuyItems = new ArrayList<ShopItem>();
    private final List<ShopItem> clientSellItems = new ArrayList<ShopItem>();
    private long remainingTicks;
    private long syncTime;

    private boolean isServer() {
        return field_145850_b != null && !field_145850_b.field_72995_K;
    }

    public List<ShopItem> getBuyItems() {
        return isServer() ? ServerShopManager.getInstance().getWorldData().getBuyItems() : clientBuyItems;
    }

    public List<ShopItem> getSellItems() {
        return isServer() ? ServerShopManager.getInstance().getWorldData().getSellItems() : clientSellItems;
    }

    /**
     * Replaces the client lists with the ones in shopData and keeps what the restock timer needs.
     * syncTime is the server's world time when the data was sent; lastUpdateTime is not needed.
     */
    public void updateFromServerData(NBTTagCompound shopData, long remainingTicks, long lastUpdateTime, long syncTime) {
        readList(shopData.func_150295_c("BuyItems", 10), clientBuyItems);
        readList(shopData.func_150295_c("SellItems", 10), clientSellItems);
        this.remainingTicks = remainingTicks;
        this.syncTime = syncTime;
    }

    private static void readList(NBTTagList list, List<ShopItem> target) {
        target.clear();
        for (int i = 0; i < list.func_74745_c(); i++) {
            target.add(ShopItem.readFromNBT(list.func_150305_b(i)));
        }
    }

    /**
     * Time to the next restock: remainingTicks less the world ticks passed since the sync, never
     * below zero. Before any sync this shows 00:00:00.
     */
    public String getFormattedTimeUntilUpdate() {
        long elapsed = field_145850_b != null ? Math.max(0, field_145850_b.func_82737_E() - syncTime) : 0;
        return ShopWorldData.formatTicksToTime(Math.max(0, remainingTicks - elapsed));
    }
}
