/*
 * Wires up gameplay event handlers and keeps the per-player coin capability. register() puts
 * eleven handler instances on the Forge bus. The instance methods here attach PlayerCoins to each
 * player, sync it on login and on dimension change, and carry the coin count over when a player
 * respawns after death. Those methods only fire if an instance of this class is itself registered
 * on the bus, which register() does not do.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.events.EventBooks;
import com.solvinix.treasuresmod.events.EventBoxOfJewelry;
import com.solvinix.treasuresmod.events.EventBrush;
import com.solvinix.treasuresmod.events.EventCAK;
import com.solvinix.treasuresmod.events.EventRandomDirtBreak;
import com.solvinix.treasuresmod.events.EventSackOfJewelry;
import com.solvinix.treasuresmod.events.EventSpatula;
import com.solvinix.treasuresmod.events.EventTreasuresDetector;
import com.solvinix.treasuresmod.items.artefacts.EventRandomArtifact;
import com.solvinix.treasuresmod.items.ucak.EventSignal;
import com.solvinix.treasuresmod.items.ucak.ServerTickHandler;
import com.solvinix.treasuresmod.reference.Reference;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class CommonEventsHandler {

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new EventSpatula());
        MinecraftForge.EVENT_BUS.register(new EventCAK());
        MinecraftForge.EVENT_BUS.register(new EventTreasuresDetector());
        MinecraftForge.EVENT_BUS.register(new EventSackOfJewelry());
        MinecraftForge.EVENT_BUS.register(new EventRandomArtifact());
        MinecraftForge.EVENT_BUS.register(new EventBrush());
        MinecraftForge.EVENT_BUS.register(new EventRandomDirtBreak());
        MinecraftForge.EVENT_BUS.register(new EventBoxOfJewelry());
        MinecraftForge.EVENT_BUS.register(new EventBooks());
        MinecraftForge.EVENT_BUS.register(new EventSignal());
        MinecraftForge.EVENT_BUS.register(new ServerTickHandler());
    }

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only player entities get the capability, under the key treasuresmod:player_coins. Every
        // other entity is left alone.
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(
                    new ResourceLocation(Reference.MODID, "player_coins"),
                    new PlayerCoins()
            );
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        syncCoins(event.player);
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        syncCoins(event.player);
    }

    /**
     * Sync runs only when the check on player.field_70170_p.field_72995_K is false. A player with
     * no coin capability (cap is null) gets nothing sent.
     */
    private void syncCoins(EntityPlayer player) {
        if (!player.field_70170_p.field_72995_K) {
            PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            if (cap != null) cap.sync(player);
        }
    }

    @SubscribeEvent
    public void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        // Only death clones copy coins. For example, a player holding 40 coins dies, the new
        // player entity gets setCoins(40) and is synced. Clones that are not deaths skip this
        // block.
        if (event.isWasDeath()) {
            PlayerCoins oldCap = event.getOriginal().getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            PlayerCoins newCap = event.getEntityPlayer().getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            // Both capabilities must be present. If either is missing, the new player keeps its
            // default coin value.
            if (oldCap != null && newCap != null) {
                newCap.setCoins(oldCap.getCoins());
                newCap.sync(event.getEntityPlayer());
            }
        }
    }
}
