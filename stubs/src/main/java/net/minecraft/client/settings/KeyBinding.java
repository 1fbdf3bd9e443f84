package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyBinding, written from this mod's calls. */
public class KeyBinding {
    /** Every binding made, as the game keeps them for key dispatch (mouse buttons are -100 + button). */
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final String category;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** True once for each press not yet consumed. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** Host input: a key (or mouse button, -100 + button) went down or up; down counts one press. */
    public static void setKeyState(int keyCode, boolean down) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) {
                binding.pressed = down;
                if (down) {
                    binding.pressTime++;
                }
            }
        }
    }

    /** Releases every binding and drops unconsumed presses, as opening a screen does. */
    public static void releaseAll() {
        for (KeyBinding binding : ALL) {
            binding.pressed = false;
            binding.pressTime = 0;
        }
    }

    @Override
    public String toString() {
        return description + " (" + category + ")";
    }
}
