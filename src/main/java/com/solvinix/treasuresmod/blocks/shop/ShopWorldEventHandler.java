/*
 * Instance handlers that pass overworld load, save and END-phase tick events to ServerShopManager.
 * Without @Mod.EventBusSubscriber they receive events only once an instance is registered on an
 * event bus, and they do no reset on unload.
 */
package com.solvinix.treasuresmod.blocks.shop;

import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ShopWorldEventHandler {
    
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // The tick here is limited to dimension 0, so only the overworld's time drives restocking.
        if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K && 
            event.world.field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().tick((WorldServer) event.world);
        }
    }
    
    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().load((WorldServer) event.getWorld());
        }
    }
    
    @SubscribeEvent
    public void onWorldSave(WorldEvent.Save event) {
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().save((WorldServer) event.getWorld());
        }
    }
}
