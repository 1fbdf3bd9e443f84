/*
 * Sends a PacketToggleThermal to the server whenever
 * ThermalKeybinds.TOGGLE_THERMAL.func_151468_f() is true during a key input event and a local
 * player exists. ThermalKeybinds.register must have run first, because the field is null until
 * then. The client flag changes only when the server's PacketSyncThermal reply arrives.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public final class ThermalKeyHandler {

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (ThermalKeybinds.TOGGLE_THERMAL.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();

            if (mc.field_71439_g != null) {
                ModNetworkHandler.INSTANCE.sendToServer(new PacketToggleThermal());
            }
        }
    }
}
