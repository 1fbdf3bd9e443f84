/*
 * Holds one static flag, set by PacketSignalReady, that GuiUCAK checks before drawing signal bars.
 */
package com.solvinix.treasuresmod.items.ucak;

public class ClientSignalState {
    private static boolean signalNearby = false;

    public static void setSignalNearby(boolean value) {
        signalNearby = value;
    }

    public static boolean isSignalNearby() {
        return signalNearby;
    }
}
