/*
 * On each server-side login, sends the client the player's current signal state and, if one is
 * recorded, the position of their signal box. The work is queued on the server thread and reads
 * EventSignal and SignalSpawner.signalPosPerPlayer when it runs.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class SignalSyncHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side player objects are handled, so the client-side login event does
        // nothing.
        if (!(event.player instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        UUID uuid = player.func_110124_au();

        // Deferred to the server thread so the client is ready to receive the packets.
        player.func_184102_h().func_152344_a(() -> {
            boolean active = EventSignal.isSignalActive(uuid);

            System.out.println("[SignalSync] " + player.func_70005_c_() +
                    " logged in, signal active: " + active);

            // Nothing is sent when the signal is inactive.
            if (active) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new PacketSignalReady(true), player);
            }

            BlockPos boxPos = SignalSpawner.signalPosPerPlayer.get(uuid);
            // The position comes from the last placement recorded for this player.
            if (boxPos != null) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new PacketSignalBox(boxPos), player);
            }
        });
    }
}
