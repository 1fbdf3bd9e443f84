/*
 * Defines the kelvin artifact: a static block fills a three-entry base stat map and two
 * single-stat bonus options, and the constructor passes them with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemKelvin extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 2D);
        // COLD is stored as -0.6 with its sign kept.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, -0.6D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 7D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // This option adds BIO -0.5 although BIO has no base entry, so a bonus need not match a
        // base key.
        option1.put(ArtifactStat.BIO, -0.5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.FIRE_RES, 10D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemKelvin() {
        // Both tables are filled before this first call, because the static block runs at class
        // initialization.
        super("artifact_kelvin", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
