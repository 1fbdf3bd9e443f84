/*
 * Keeps a player's coin count as a Forge capability saved as one NBT integer. addCoins and
 * deductCoins change the count and then call sync, which sends a MsgSyncCoins holding
 * func_145782_y and the new total; setCoins changes the count without sending anything.
 */
package com.solvinix.treasuresmod.capabilities;

import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.MsgSyncCoins;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class PlayerCoins implements ICapabilitySerializable<NBTBase> {
    /**
     * Forge replaces the null initializer with the registered capability.
     */
    @CapabilityInject(PlayerCoins.class)
    public static final Capability<PlayerCoins> PLAYER_COINS_CAP = null;

    private int coins;

    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }

    public void addCoins(EntityPlayer player, int amount) {
        coins += amount;
        sync(player);
    }

    /**
     * With 30 coins, a request for 50 returns false and leaves the count unchanged and unsynced.
     */
    public boolean deductCoins(EntityPlayer player, int amount) {
        if (coins >= amount) {
            coins -= amount;
            sync(player);
            return true;
        }
        return false;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == PLAYER_COINS_CAP;
    }
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == PLAYER_COINS_CAP ? (T)this : null;
    }

    @Override
    public NBTBase serializeNBT() { return new NBTTagInt(coins); }
    /**
     * A tag other than NBTTagInt makes the cast throw ClassCastException.
     */
    public void deserializeNBT(NBTBase nbt) { coins = ((NBTTagInt)nbt).func_150287_d(); }

    public void sync(EntityPlayer player) {
        // Sends only when the world's field_72995_K is false; otherwise sync does nothing.
        if (!player.field_70170_p.field_72995_K) {
            ModNetworkHandler.INSTANCE.sendTo(new MsgSyncCoins(player.func_145782_y(), coins), (EntityPlayerMP)player);
        }
    }
}
