/*
 * Defines the flesheater artifact with a two-stat base map and two single-stat bonus options,
 * built once in a static block and handed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFlesheater extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // BIO is stored as -0.4 with its sign; only BIO and RAD are keys, so every other stat is
        // absent from the map.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -0.4D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 0.8D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.HASTE, 5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFlesheater() {
        // Every instance receives these same static map and list objects, not fresh ones.
        super("artifact_flesheater", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
