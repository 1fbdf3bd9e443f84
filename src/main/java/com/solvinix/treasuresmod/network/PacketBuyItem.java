/*
 * Client-to-server purchase request naming a shop block position, an index into the buy list and
 * an amount. The handler checks that a TileEntityShop stands at the position, picks the item from
 * the shared ShopWorldData buy list, limits the amount and total price, takes the coins, updates
 * stock, hands over the items and then resyncs shop data and coins. If the stock update fails
 * after payment, the coins are refunded.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.shop.ContainerShop;
import com.solvinix.treasuresmod.blocks.shop.ServerShopManager;
import com.solvinix.treasuresmod.blocks.shop.ShopItem;
import com.solvinix.treasuresmod.blocks.shop.ShopWorldData;
import com.solvinix.treasuresmod.blocks.shop.TileEntityShop;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketBuyItem implements IMessage {
    private BlockPos pos;
    /**
     * Index into ShopWorldData.getBuyItems(), not into anything stored in the tile at pos.
     */
    private int itemIndex;
    private int amount;

    public PacketBuyItem() {}

    public PacketBuyItem(BlockPos pos, int itemIndex, int amount) {
        this.pos = pos;
        this.itemIndex = itemIndex;
        this.amount = amount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The position travels as one long and is decoded before the two ints, in the order
        // toBytes writes them.
        pos = BlockPos.func_177969_a(buf.readLong());
        itemIndex = buf.readInt();
        amount = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(itemIndex);
        buf.writeInt(amount);
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public int getAmount() {
        return amount;
    }

    public static class Handler implements IMessageHandler<PacketBuyItem, IMessage> {
        @Override
        public IMessage onMessage(PacketBuyItem message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                TileEntity tileEntity = player.field_70170_p.func_175625_s(message.getPos());
                // The tile only gates the request; the item list comes from ServerShopManager's
                // world data, so every shop block offers the same buy list. A negative index stops
                // here with no message.
                if (tileEntity instanceof TileEntityShop && message.getItemIndex() >= 0) {
                    ShopWorldData data = ServerShopManager.getInstance().getWorldData();
                    List<ShopItem> buyItems = data.getBuyItems();
                    // An index past the end of the list is dropped without a message.
                    if (message.getItemIndex() < buyItems.size()) {
                        ShopItem shopItem = buyItems.get(message.getItemIndex());

                        PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                        if (coins != null) {
                            int amount = message.getAmount();
                            // Zero or negative amounts return with no message and no coin change.
                            if (amount <= 0) {
                                return;
                            }

                            // Нестакающиеся предметы покупаем только по 1 штуке
                            if (shopItem.getItem().func_77976_d() == 1) {
                                // A request for 5 of such an item becomes 1, and price and stock
                                // then use the reduced amount.
                                amount = Math.min(amount, 1);
                            }

                            // The product is computed in long so it can't wrap: price 1000 times
                            // amount 3,000,000 gives 3,000,000,000, above Integer.MAX_VALUE, so
                            // the purchase is dropped without a message; a negative price also
                            // fails the check.
                            long totalPriceLong = (long) shopItem.getPrice() * amount;
                            if (totalPriceLong < 0 || totalPriceLong > Integer.MAX_VALUE) {
                                return;
                            }
                            int totalPrice = (int) totalPriceLong;

                            // Coins are taken before stock is touched, so a failed stock update
                            // needs the refund in the else branch.
                            if (coins.deductCoins(player, totalPrice)) {
                                if (data.updateItemStock(shopItem, amount)) {
                                    // The stack handed out is built from the shop item's template
                                    // stack and set to amount; its display name is read before the
                                    // stack goes to the inventory.
                                    ItemStack itemStack = shopItem.getItem().func_77946_l();
                                    itemStack.func_190920_e(amount);
                                    String itemName = itemStack.func_82833_r();

                                    // When the inventory call returns false, the stack goes to
                                    // func_71019_a instead, and func_174868_q is applied to the
                                    // entity it returns, if any.
                                    if (!player.field_71071_by.func_70441_a(itemStack)) {
                                        EntityItem entityItem = player.func_71019_a(itemStack, false);
                                        if (entityItem != null) {
                                            entityItem.func_174868_q();
                                        }
                                    }

                                    // Сообщение о покупке
                                    player.func_145747_a(new TextComponentTranslation(
                                            "message.purchase",
                                            amount,
                                            itemName,
                                            totalPrice
                                    ));

                                    // Синхронизация данных
                                    World world = player.field_70170_p;
                                    // Every player in this world whose open container is a
                                    // ContainerShop gets fresh data for that container's own
                                    // position, including players at other shop blocks.
                                    for (EntityPlayer p : world.field_73010_i) {
                                        if (p.field_71070_bA instanceof ContainerShop) {
                                            ContainerShop container = (ContainerShop) p.field_71070_bA;
                                            ModNetworkHandler.INSTANCE.sendTo(
                                                    new PacketSyncShopData(container.getPos(), data, player.func_71121_q()),
                                                    (EntityPlayerMP) p
                                            );
                                        }
                                    }

                                    // Синхронизация монет
                                    coins.sync(player);

                                } else {
                                    player.func_145747_a(new TextComponentTranslation(
                                            "message.not_enough_stock"
                                    ));
                                    // Refunds the full totalPrice, then syncs so the client's
                                    // balance matches again.
                                    coins.addCoins(player, totalPrice);
                                    coins.sync(player);
                                }
                            } else {
                                // Reached when deductCoins returns false; stock and inventory are
                                // left untouched.
                                player.func_145747_a(new TextComponentTranslation(
                                        "message.not_enough_coins",
                                        totalPrice
                                ));
                            }
                        }
                    }
                }
            });
            return null;
        }
    }
}
