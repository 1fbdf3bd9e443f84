/*
 * Maps each player UUID to a signal bar count from 1 to 5, picked at random on the first
 * onSignalReceived and kept until clear removes it; getBars returns 0 for a player with no entry.
 */
package com.solvinix.treasuresmod.items.ucak;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ClientSignalCache {
    private static final Map<UUID, Integer> barsPerPlayer = new HashMap<>();
    private static final Random random = new Random();

    public static void onSignalReceived(UUID playerId) {
        barsPerPlayer.putIfAbsent(playerId, 1 + random.nextInt(5)); // losowy sygnał 1-5 kresek
    }

    public static int getBars(UUID playerId) {
        return barsPerPlayer.getOrDefault(playerId, 0);
    }

    public static void clear(UUID playerId) {
        barsPerPlayer.remove(playerId);
    }
}
