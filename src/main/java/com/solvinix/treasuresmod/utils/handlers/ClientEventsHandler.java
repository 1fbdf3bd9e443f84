/*
 * Puts one new HudAccuracyOverlay instance on the Forge event bus when registerClientEvents is
 * called. Each call adds another instance, so it should run once.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.items.svecha.HudAccuracyOverlay;
import com.solvinix.treasuresmod.reference.Reference;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = Reference.MODID, value = Side.CLIENT)
public class ClientEventsHandler {
    public static void registerClientEvents() {
        MinecraftForge.EVENT_BUS.register(new HudAccuracyOverlay());
    }
}
