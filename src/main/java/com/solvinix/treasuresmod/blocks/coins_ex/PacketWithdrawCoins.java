/*
 * Client-to-server request to turn account coins into coin items. The server handler clamps the
 * amount to the balance, splits it into 10, 5 and 1 coin counts by mode, deducts and syncs the
 * balance first, then hands out items in stack-sized chunks and finally sends the before and after
 * balance to the HUD.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketWithdrawCoins implements IMessage {

    /**
     * Sent as the ordinal byte, so the constant order is part of the wire format on both sides.
     */
    public enum Mode { ONE, FIVE, TEN, MAX }

    private int requested;   // używane tylko dla ONE/FIVE/TEN
    private Mode mode;

    public PacketWithdrawCoins() {}

    public PacketWithdrawCoins(int requested, Mode mode) {
        // Negative requests are raised to 0, which the handler then ignores.
        this.requested = Math.max(0, requested);
        this.mode = mode;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(requested);
        buf.writeByte(mode.ordinal());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        requested = buf.readInt();
        mode = Mode.values()[buf.readByte()];
    }

    public static class Handler implements IMessageHandler<PacketWithdrawCoins, IMessage> {

        @Override
        public IMessage onMessage(PacketWithdrawCoins msg, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            player.func_71121_q().func_152344_a(() -> {
                PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                if (cap == null) return;

                int balance = cap.getCoins();
                // A zero or negative balance ends the task with no change and no HUD message.
                if (balance <= 0) return;

                int take = 0;
                switch (msg.mode) {
                    case MAX:
                        take = balance;
                        break;
                    case ONE:
                    case FIVE:
                    case TEN:
                        // klient już przyciął do avail; ale dla bezpieczeństwa zrobimy min
                        take = Math.min(msg.requested, balance);
                        break;
                }
                // Reached with 0 when the request was 0, so nothing is deducted or sent.
                if (take <= 0) return;

                // policz jak rozłożyć na monety
                int n10 = 0, n5 = 0, n1 = 0;
                // Each split sums back to take: TEN or MAX with 27 gives two 10s, one 5 and two
                // 1s; FIVE with 12 gives two 5s and two 1s; ONE with 8 gives eight 1s.
                switch (msg.mode) {
                    case ONE:
                        n1 = take;
                        break;
                    case FIVE:
                        n5 = take / 5;
                        n1 = take % 5;
                        break;
                    case TEN:
                    case MAX:
                        n10 = take / 10;
                        int rem = take % 10;
                        n5 = rem / 5;
                        n1 = rem % 5;
                        break;
                }

                int before = balance;

                // zabierz z conta
                cap.setCoins(balance - take);
                // The balance is lowered and synced before any item is handed out.
                cap.sync(player);

                // dodaj itemy do ekwipunku
                give(player, InitItems.COINS_10, n10);
                give(player, InitItems.COINS_5,  n5);
                give(player, InitItems.COINS_1,  n1);

                // Read back from the capability rather than computed, so the HUD shows what it now
                // holds.
                int after = cap.getCoins();
                ModNetworkHandler.INSTANCE.sendTo(
                        new MsgUpdateCoinsHUD(before, after, after - before),
                        player
                );
            });

            return null;
        }

        private void give(EntityPlayerMP player, Item item, int count) {
            if (item == null || count <= 0) return;
            // Chunk size for splitting: with 64 per stack, 150 coins go out as 64, 64 and 22.
            int max = new ItemStack(item).func_77976_d();
            while (count > 0) {
                int part = Math.min(max, count);
                count -= part;
                ItemStack stack = new ItemStack(item, part);
                boolean ok = player.field_71071_by.func_70441_a(stack);
                // Any stack the inventory call rejects or only partly absorbs goes to the drop
                // call, so no coins are lost.
                if (!ok || !stack.func_190926_b()) {
                    // Gdy inventory pełne — dropnij pod nogi
                    player.func_71019_a(stack, false);
                }
            }
            // Called once after all chunks, not per chunk.
            player.field_71069_bz.func_75142_b();
        }
    }
}
