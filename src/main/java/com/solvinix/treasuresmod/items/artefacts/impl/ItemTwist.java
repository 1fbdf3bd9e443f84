/*
 * Sets up the "artifact_twist" item: the static block fills a base table that mixes positive and
 * negative values and two one-stat bonus maps, and the constructor passes them to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemTwist extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 4.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        // RAD is also in the base table at 1.0; this option holds its own RAD entry of -0.5 in a
        // separate map.
        option1.put(ArtifactStat.RAD, -0.5);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR, 1.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // Index 0 is the RAD map and index 1 is ARMOR 1.0.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemTwist() {
        super("artifact_twist", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
