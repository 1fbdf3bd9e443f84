/*
 * Defines the gravi artifact: a static block fills a three-entry base stat map and two single-stat
 * bonus options, and the constructor passes them with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemGravi extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 4D);
        // HASTE sits in the base map here, while other artifacts in this package offer it only as
        // a bonus option.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 6D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.2D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ARMOR, 0.5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 5D);
        // Added in order, so ARMOR 0.5 is option index 0 and KNOCKBACK_RESISTANCE 5 is index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemGravi() {
        super("artifact_gravi", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
