/*
 * Defines the goldfish artifact with a two-stat base map and two single-stat bonus options, built
 * once at class initialization and passed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemGoldfish extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 6D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.5D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // MAX_HEALTH_PERCENT appears only as a bonus here, not in the base map.
        option1.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR, 1D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemGoldfish() {
        // The static block has run before this first call, so both tables arrive already filled.
        super("artifact_goldfish", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
