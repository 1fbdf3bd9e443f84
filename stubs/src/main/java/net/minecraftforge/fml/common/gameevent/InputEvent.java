package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for FML's InputEvent, written from this mod's calls: fired on the client when no screen takes the input. */
public class InputEvent extends Event {

    /** A key was pressed or released (read the state from Keyboard and the key bindings). */
    public static class KeyInputEvent extends InputEvent {
    }
}
