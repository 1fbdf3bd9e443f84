package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Minecraft's GameSettings, written from this mod's calls. */
public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    /** GUI scale: 0 is auto (the largest that keeps the scaled screen at least 320x240). */
    public int field_74335_Z = 0;
    /** The bindings shown in the controls list; ClientRegistry adds the mod's. */
    public final List<KeyBinding> keyBindings = new ArrayList<>(Arrays.asList(field_74312_F, field_74313_G));
}
