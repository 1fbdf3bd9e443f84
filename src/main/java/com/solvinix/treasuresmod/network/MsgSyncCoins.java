/*
 * Server-to-client message that carries a player's entity id and a coin count. On receipt, the
 * client stores the count in the local player's PlayerCoins capability and, if a GuiCoinExchange
 * screen is open, calls its updateBalance.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.coins_ex.GuiCoinExchange;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSyncCoins implements IMessage {
    private int playerId;
    private int coins;

    /**
     * No-argument constructor for the receiving side, which fills the fields through fromBytes.
     */
    public MsgSyncCoins() {}

    public MsgSyncCoins(int playerId, int coins) {
        this.playerId = playerId;
        this.coins = coins;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads two ints in the same order toBytes writes them; changing one side without the
        // other mixes up both values.
        playerId = buf.readInt();
        coins = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(playerId);
        buf.writeInt(coins);
    }

    public static class Handler implements IMessageHandler<MsgSyncCoins, IMessage> {
        @Override
        public IMessage onMessage(MsgSyncCoins message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                // A message for any entity id other than the local player's is ignored, and so is
                // every message that arrives while no local player exists.
                if (player != null && player.func_145782_y() == message.playerId) {
                    PlayerCoins coinsCap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                    if (coinsCap != null) {
                        coinsCap.setCoins(message.coins);
                    }
                    if (Minecraft.func_71410_x().field_71462_r instanceof GuiCoinExchange) {
                        ((GuiCoinExchange) Minecraft.func_71410_x().field_71462_r).updateBalance();
                    }
                }
            });
            return null;
        }
    }
}
