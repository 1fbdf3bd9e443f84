/*
 * Forge finds these static handlers through @Mod.EventBusSubscriber, and they tie the shared
 * ServerShopManager to server-side worlds. Dimension 0 loads, saves and unloads drive load, save
 * and reset, while restocking runs at the END phase of world ticks.
 */
package com.solvinix.treasuresmod.blocks.shop;

import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class ShopServerEventHandler {
    
    @SubscribeEvent
    public static void onWorldLoad(WorldEvent.Load event) {
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().load((WorldServer) event.getWorld());
        }
    }
    
    @SubscribeEvent
    public static void onWorldSave(WorldEvent.Save event) {
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().save((WorldServer) event.getWorld());
        }
    }
    
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Unlike the other handlers, this check has no dimension test, so every server-side world
        // passes its own func_82737_E() time to the one shared data object each tick.
        if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K) {
            ServerShopManager.getInstance().tick((WorldServer) event.world);
        }
    }
    
    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            ServerShopManager.getInstance().reset();
        }
    }
}
