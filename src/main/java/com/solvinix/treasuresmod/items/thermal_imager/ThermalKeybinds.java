/*
 * Creates and registers the thermal toggle binding with ClientRegistry; TOGGLE_THERMAL stays null
 * until register() runs.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public final class ThermalKeybinds {
    public static KeyBinding TOGGLE_THERMAL;

    public static void register() {
        // 49 is the default key code, filed under the key.thermal and key.categories.treasures
        // translation keys.
        TOGGLE_THERMAL = new KeyBinding("key.thermal", 49, "key.categories.treasures");
        ClientRegistry.registerKeyBinding(TOGGLE_THERMAL);
    }
}
