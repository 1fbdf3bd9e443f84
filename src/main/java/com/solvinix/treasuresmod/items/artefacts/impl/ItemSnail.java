/*
 * Sets up the "artifact_snail" item: the static block fills a base table of ARMOR,
 * MAX_HEALTH_PERCENT and PSI plus two one-stat bonus maps before any constructor runs.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSnail extends ItemArtifactBase {
    /**
     * Each constructor call passes this same static map object to super, so every ItemSnail
     * instance receives it.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 3.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR_PERCENT, 10.0);
        // JUMP_HEIGHT_PERCENT 10.0 becomes index 0 and ARMOR_PERCENT 10.0 becomes index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSnail() {
        super("artifact_snail", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
