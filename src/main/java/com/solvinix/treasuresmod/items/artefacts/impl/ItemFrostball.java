/*
 * Defines the frostball artifact with a four-entry base stat map and two single-stat bonus
 * options, built once at class initialization and handed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFrostball extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // MAX_HEALTH_PERCENT and MAX_HEALTH are distinct keys, so both entries are kept; a second
        // put with the same key would replace the first value.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 1D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 4D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 5D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.THORNS, 10D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // At 15 this option is three times the 5 used by the other artifacts in this package that
        // offer DAMAGE_RESIST_PERCENT.
        option2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 15D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFrostball() {
        super("artifact_frostball", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
