package com.solvinix.treasuresmod.items.ucak;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Drives SignalManager: once per server tick for every player on the server, which runs the signal
 * timers and the timed removal of boxes.
 */
public class ServerTickHandler {

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at START and END of each tick; END alone gives one pass per tick.
        if (event.phase != TickEvent.Phase.END) return;
        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
            SignalManager.tick(player);
        }
    }
}
