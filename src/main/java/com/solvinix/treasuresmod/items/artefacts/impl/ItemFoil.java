/*
 * Defines the foil artifact by building a static base stat map and a list of two bonus options
 * once, then passing both with the artifact id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFoil extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ATTACK_SPEED, -7.5D);
        // FALL_RES is 1 here and 10 in option1; the two maps stay separate, and how they combine
        // is left to ItemArtifactBase.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FALL_RES, 1D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -2D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.FALL_RES, 10D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
        // Added in this order, so FALL_RES is option index 0 and DAMAGE_RESIST_PERCENT index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFoil() {
        super("artifact_foil", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
