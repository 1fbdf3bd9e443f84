/*
 * Sets up the "artifact_void" item: a static block builds a six-entry base table in which every
 * value is negative, plus two single-stat bonus maps, ARMOR_PERCENT 15.0 or ARMOR 3.0, which the
 * constructor passes to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemVoid extends ItemArtifactBase {
    /**
     * Filled only by the static block below, and each ItemVoid construction hands this same object
     * to super.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, -20.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ARMOR_PERCENT, 15.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR, 3.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // The ARMOR_PERCENT map is index 0 and the ARMOR map is index 1.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemVoid() {
        super("artifact_void", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
