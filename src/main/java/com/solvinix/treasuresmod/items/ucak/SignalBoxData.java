/*
 * Static state shared by the scanner code: one found flag, which PacketSignalFound sets true and
 * GuiUCAK resets to false, and a map from player UUID to signal box position, which
 * PacketSignalBox and GuiUCAK.updateSignalData fill.
 */
package com.solvinix.treasuresmod.items.ucak;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.math.BlockPos;

public class SignalBoxData {

    // Czy serwer potwierdził istnienie sygnału po skanie
    private static boolean foundFlag = false;


    public static void setFoundFlag(boolean found) {
        foundFlag = found;
    }

    public static boolean isFound() {
        return foundFlag;
    }

    // Mapowanie playerUUID -> pozycja skrzyni sygnałowej

    public static final Map<UUID, BlockPos> foundBoxPerPlayer = new HashMap<>();

    public static void setSignalBox(UUID playerId, BlockPos pos) {
        // A null id or position is ignored and leaves any stored entry unchanged.
        if (playerId == null || pos == null) return;
        foundBoxPerPlayer.put(playerId, pos);
    }

    public static BlockPos getSignalBox(UUID playerId) {
        return foundBoxPerPlayer.get(playerId);
    }

    public static void clearSignalBox(UUID playerId, UUID playerUUID) {
        foundBoxPerPlayer.remove(playerId);
    }

    public static void clearAll() {
        foundBoxPerPlayer.clear();
    }

    /**
     * True once any position has been stored for the player, regardless of the found flag.
     */
    public static boolean hasSignal(UUID playerId) {
        return foundBoxPerPlayer.containsKey(playerId);
    }

}
