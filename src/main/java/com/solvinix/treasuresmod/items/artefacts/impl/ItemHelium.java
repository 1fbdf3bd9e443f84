/*
 * Defines the helium artifact: a static block fills a three-entry base stat map and two
 * single-stat bonus options, then the constructor passes both with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemHelium extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // At 8 this is the largest MOVE_SPEED_PERCENT base value among the artifacts in this
        // package.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 8D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 1.1D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 1.6D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.HASTE, 10D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 10D);
        // Insertion order sets the indices: HASTE 10 is option 0 and KNOCKBACK_RESISTANCE 10 is
        // option 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemHelium() {
        super("artifact_helium", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
