/*
 * When the config-changed event names this mod, ConfigManager.sync copies the edited values back
 * into the mod's @Config classes, such as ClientConfig, so later reads see them.
 */
package com.solvinix.treasuresmod.client;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class ClientConfigSync {
    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent e) {
        if (e.getModID().equals("treasuresmod")) {
            ConfigManager.sync("treasuresmod", Config.Type.INSTANCE);
        }
    }
}
