/*
 * Sets up the "artifact_swampjelly" item by filling a static base table and a two-entry bonus list
 * once, then passing both with that id to ItemArtifactBase from the constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSwampjelly extends ItemArtifactBase {
    /**
     * Because it is keyed by ArtifactStat, the EnumMap keeps entries in enum declaration order
     * regardless of put order.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 2.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.2);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 8.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.FALL_RES, 5.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // JUMP_HEIGHT_PERCENT 8.0 ends up at index 0 and FALL_RES 5.0 at index 1.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSwampjelly() {
        super("artifact_swampjelly", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
