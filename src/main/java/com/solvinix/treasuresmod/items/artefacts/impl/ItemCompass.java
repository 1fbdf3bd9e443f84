/*
 * Declares the compass artifact with five base stats and two single-stat bonus options. Both are
 * filled in a static initializer and passed to ItemArtifactBase with the name artifact_compass on
 * each construction.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemCompass extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // ARMOR and ARMOR_PERCENT are distinct keys, so both values are kept.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 3.0);

        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // The first option adds MAX_HEALTH, which the base map holds only as MAX_HEALTH_PERCENT.
        option1.put(ArtifactStat.MAX_HEALTH, 0.5);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // THORNS 5.0 is the second option, at index 1 of the list.
        option2.put(ArtifactStat.THORNS, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemCompass() {
        super("artifact_compass", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
