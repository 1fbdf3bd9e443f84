/*
 * Client-to-server sale request naming a shop position, an index into the shared sell list and an
 * amount. The handler checks for a TileEntityShop at the position and a valid index, then
 * processSell validates the amount and price, updates stock, removes matching stacks from the
 * player's inventory and pays out. If not enough matching items are found, the removed items are
 * given back and a limited stock is raised again by the amount.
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

public class PacketSellItem implements IMessage {
    private BlockPos pos;
    /**
     * Index into ShopWorldData.getSellItems(), which is shared by every shop block.
     */
    private int itemIndex;
    private int amount;

    public PacketSellItem() {}

    public PacketSellItem(BlockPos pos, int itemIndex, int amount) {
        this.pos = pos;
        this.itemIndex = itemIndex;
        this.amount = amount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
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

    public static class Handler implements IMessageHandler<PacketSellItem, IMessage> {
        @Override
        public IMessage onMessage(PacketSellItem message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                TileEntity tileEntity = player.field_70170_p.func_175625_s(message.getPos());
                // With no shop tile at the position, the request is dropped without a message.
                if (tileEntity instanceof TileEntityShop) {
                    ShopWorldData data = ServerShopManager.getInstance().getWorldData();
                    List<ShopItem> sellItems = data.getSellItems();

                    if (message.getItemIndex() >= 0 && message.getItemIndex() < sellItems.size()) {
                        ShopItem shopItem = sellItems.get(message.getItemIndex());

                        // Основная логика продажи
                        processSell(player, data, shopItem, message.getAmount());

                    } else {
                        // An index outside the sell list, a negative one included, gets a message
                        // instead of being ignored.
                        player.func_145747_a(new TextComponentTranslation("message.item_not_found"));
                    }
                }
            });
            return null;
        }

        /**
         * Order matters here: the stock update runs before any item is taken, and coins are paid
         * only once every requested item has been taken, so the failure branch has to undo both
         * the stock and the inventory.
         */
        private void processSell(EntityPlayerMP player,
                                 ShopWorldData data,
                                 ShopItem shopItem,
                                 int amount) {
            PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            if (coins == null) return;

            // The long product guards the int range: price 50 with amount 100,000,000 gives
            // 5,000,000,000, above Integer.MAX_VALUE, and is rejected with sell_invalid_amount, as
            // are zero and negative amounts.
            long totalPriceLong = (long) shopItem.getPrice() * amount;
            if (amount <= 0 || totalPriceLong < 0 || totalPriceLong > Integer.MAX_VALUE) {
                player.func_145747_a(new TextComponentTranslation("message.sell_invalid_amount"));
                return;
            }

            // Проверяем возможность продажи
            if (data.updateItemStock(shopItem, amount)) {
                int toRemove = amount;
                ItemStack itemToSell = shopItem.getItem();

                // Удаление предметов из инвентаря
                for (int i = 0; i < player.field_71071_by.func_70302_i_() && toRemove > 0; i++) {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);
                    if (stack.func_190926_b() || !isItemEqual(stack, itemToSell)) continue;

                    int removeFromStack = Math.min(toRemove, stack.func_190916_E());
                    stack.func_190918_g(removeFromStack);
                    if (stack.func_190916_E() <= 0) {
                        // An emptied slot is set to ItemStack.field_190927_a rather than left
                        // holding the zero-count stack.
                        player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                    }
                    toRemove -= removeFromStack;
                }

                // Если удалось удалить все требуемые предметы
                if (toRemove == 0) {
                    // This product can't overflow, since the same product was checked against
                    // Integer.MAX_VALUE above.
                    int totalPrice = shopItem.getPrice() * amount;
                    coins.addCoins(player, totalPrice);

                    player.func_145747_a(new TextComponentTranslation(
                            "message.sell_success",
                            amount,
                            itemToSell.func_82833_r(),
                            totalPrice
                    ));

                    // Обновление данных для всех игроков
                    World world = player.field_70170_p;
                    // Every player in this world with a ContainerShop open is sent fresh data for
                    // that container's position.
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
                    player.func_145747_a(new TextComponentTranslation("message.sell_error"));
                    // The items already taken go back, and an unlimited stock stays unlimited.
                    ItemStack taken = itemToSell.func_77946_l();
                    // Gives back only what was removed: selling 10 with just 7 matching items
                    // leaves toRemove at 3, so 7 go back.
                    taken.func_190920_e(amount - toRemove);
                    player.field_71071_by.func_70441_a(taken);
                    if (shopItem.getStock() != -1) {
                        shopItem.setStock(shopItem.getStock() + amount); // Откат изменений
                    }
                }
            } else {
                // Reached when updateItemStock returns false, which sends the same message key as
                // a bad amount; nothing has been taken from the inventory.
                player.func_145747_a(new TextComponentTranslation("message.sell_invalid_amount"));
            }
        }

        /**
         * Two stacks count as equal only when the item, the func_77960_j value and
         * ItemStack.func_77970_a all agree; stack size is not compared.
         */
        private boolean isItemEqual(ItemStack stack1, ItemStack stack2) {
            return stack1.func_77973_b() == stack2.func_77973_b() &&
                    stack1.func_77960_j() == stack2.func_77960_j() &&
                    ItemStack.func_77970_a(stack1, stack2);
        }
    }
}
