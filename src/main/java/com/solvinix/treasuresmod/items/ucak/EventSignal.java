package com.solvinix.treasuresmod.items.ucak;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Server-side set of players whose next scan may spawn a box; the scan handler removes the UUID
 * once a box is spawned.
 */
public class EventSignal {
    private static final Set<UUID> activeSignals = new HashSet<>();

    // Aktywuj sygnał tylko dla jednego gracza
    public static void activateSignalFor(UUID playerId) {
        activeSignals.add(playerId);
    }

    // Dezaktywuj sygnał dla gracza
    public static void deactivateSignalFor(UUID playerId) {
        activeSignals.remove(playerId);
    }

    // Sprawdź, czy sygnał jest aktywny dla gracza
    public static boolean isSignalActive(UUID playerId) {
        return activeSignals.contains(playerId);
    }

    public static void clearAll(){
        activeSignals.clear();
    }
}
