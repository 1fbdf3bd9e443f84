/*
 * Carries a purchase request from client to server as a numeric item id and a price. On the server
 * the handler resolves the id, charges the coin item's own value, gives one of that item and sends
 * the new balance to the HUD; a non-coin item, a missing capability or too few coins changes
 * nothing.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.items.ItemCoinsValue;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketBuyFromExchange implements IMessage {
    private int itemId;
    private int price;

    public PacketBuyFromExchange() {}

    public PacketBuyFromExchange(Item item, int price) {
        // The item travels as its numeric id and is resolved back to an Item inside the handler.
        this.itemId = Item.func_150891_b(item);
        this.price = price;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(itemId);
        buf.writeInt(price);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        itemId = buf.readInt();
        price  = buf.readInt();
    }

    public static class Handler implements IMessageHandler<PacketBuyFromExchange, IMessage> {
        @Override
        public IMessage onMessage(PacketBuyFromExchange message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Purchase logic runs inside this task; the handler itself returns null, so no reply
            // message is sent.
            player.func_71121_q().func_152344_a(() -> {
                PlayerCoins coinsCap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                // The exchange sells only coin items, each at its own value; the packet's price is not trusted.
                Item item = Item.func_150899_d(message.itemId);
                int price = item instanceof ItemCoinsValue ? ((ItemCoinsValue) item).getValue() : 0;
                // Example: balance 4 and a coin worth 5 fails here, so nothing is deducted.
                if (coinsCap != null && price > 0 && coinsCap.getCoins() >= price) {
                    // Captured before deduction so the HUD delta is negative, e.g. 20 to 15 gives
                    // -5.
                    int before = coinsCap.getCoins();
                    coinsCap.deductCoins(player, price);
                    coinsCap.sync(player);
                    ItemStack reward = new ItemStack(item);
                    // When the inventory call returns false, the same stack goes to the drop call
                    // so the bought item is not lost.
                    if (!player.field_71071_by.func_70441_a(reward)) {
                        player.func_71019_a(reward, false);
                    }
                    ModNetworkHandler.INSTANCE.sendTo(new MsgUpdateCoinsHUD(before, coinsCap.getCoins(), coinsCap.getCoins() - before), player);
                }
            });
            return null;
        }
    }
}
