package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

/** Stand-in for Forge's ClientRegistry, written from this mod's calls. */
public class ClientRegistry {
    /** Lists the binding among the game's (the binding reacts to its key from its creation on). */
    public static void registerKeyBinding(KeyBinding key) {
        Minecraft.func_71410_x().field_71474_y.keyBindings.add(key);
    }
}
