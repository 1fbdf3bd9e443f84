/*
 * Declares the chicken god artifact with three base stats and two single-stat bonus options. Both
 * are built once statically and passed to ItemArtifactBase as artifact_chickengod.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemChickengod extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // RAD -0.4 is the only negative base value; THORNS 3.5 is the largest.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.THORNS, 3.5);

        // The options use LUCK and MOB_LOOT at 5.0, and neither is a base stat of this item.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.LUCK, 5.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOB_LOOT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemChickengod() {
        super("artifact_chickengod", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
