/*
 * Defines the jellyfish artifact with a two-stat base map and two single-stat bonus options, built
 * once at class initialization and handed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemJellyfish extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 7D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.1D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT 8 and FALL_RES 15 are bonus-only; neither key is present in the base map.
        option1.put(ArtifactStat.ARMOR_PERCENT, 8D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.FALL_RES, 15D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemJellyfish() {
        // The same static map and list objects reach the base class from every instance.
        super("artifact_jellyfish", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
