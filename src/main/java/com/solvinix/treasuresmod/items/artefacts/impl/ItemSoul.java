/*
 * Sets up the "artifact_soul" item by filling static stat tables once and passing them, with that
 * id, to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSoul extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN, 8.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 3.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        // REGEN is in the base table at 8.0 and again here at 5.0; the two maps are separate
        // objects.
        option1.put(ArtifactStat.REGEN, 5.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.HASTE, 10.0);
        // Index 0 holds the REGEN map and index 1 holds the HASTE 10.0 map.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSoul() {
        // Each call passes the same static map and list objects.
        super("artifact_soul", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
