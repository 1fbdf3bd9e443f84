/*
 * Sets up the "artifact_stoneflower" item: a static block fills a base table of ARMOR,
 * ARMOR_PERCENT and RAD and a list of two single-stat bonus maps, which the constructor passes to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemStoneflower extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base values include fractions such as 0.4 and 1.6, so the tables hold Double values
        // rather than integers.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 2.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.6);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 1.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.FALL_RES, 10.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // KNOCKBACK_RESISTANCE 1.0 sits at index 0 and FALL_RES 10.0 at index 1.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemStoneflower() {
        super("artifact_stoneflower", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
