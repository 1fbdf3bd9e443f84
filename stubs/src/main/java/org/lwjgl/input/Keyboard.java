package org.lwjgl.input;

import standin.Input;

/** Stand-in for LWJGL's Keyboard, written from this mod's calls (state set by standin.Input). */
public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_R = 19;
    public static final int KEY_G = 34;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_HOME = 199;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_END = 207;
    public static final int KEY_DELETE = 211;

    public static boolean isKeyDown(int key) {
        return Input.keysDown.contains(key);
    }

    /**
     * Empty in this stub, unlike LWJGL, where true makes a held key send repeated events.
     */
    public static void enableRepeatEvents(boolean enable) {
    }

    public static int getEventKey() {
        return Input.eventKey;
    }

    public static char getEventCharacter() {
        return Input.eventChar;
    }

    public static boolean getEventKeyState() {
        return Input.eventKeyState;
    }
}
