/*
 * Declares the blue beads artifact with three base stats and two single-stat bonus options. A
 * static initializer builds them once, and the constructor passes them to ItemArtifactBase as
 * artifact_blue_beads.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemBlueBeads extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE, 0.2);
        // DAMAGE_PERCENT appears here at 4.0 and again in the second bonus option at 5.0.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 3.8);

        // DAMAGE_RESIST_PERCENT 10.0 is the only option value above 5.0 in this class.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 10.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE_PERCENT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemBlueBeads() {
        super("artifact_blue_beads", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
