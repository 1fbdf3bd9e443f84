package org.lwjgl.input;

import standin.Input;

/** Stand-in for LWJGL's Mouse, written from this mod's calls (state set by standin.Input). */
public class Mouse {
    /** Raw display x of the current event. */
    public static int getEventX() {
        return Input.eventX;
    }

    /** Raw display y of the current event, counted from the bottom edge. */
    public static int getEventY() {
        return Input.eventY;
    }

    public static int getEventDWheel() {
        return Input.eventWheel;
    }

    /** The button of the current event, -1 for a move or wheel event. */
    public static int getEventButton() {
        return Input.eventButton;
    }

    public static boolean getEventButtonState() {
        return Input.eventButtonState;
    }
}
