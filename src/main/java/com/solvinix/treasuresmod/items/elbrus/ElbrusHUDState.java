/*
 * Keeps one static, mutable HashSet of player UUIDs shared by all callers.
 */
package com.solvinix.treasuresmod.items.elbrus;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ElbrusHUDState {
    public static final Set<UUID> disabledPlayers = new HashSet<>();
}
