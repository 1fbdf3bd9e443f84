/*
 * Declares the crust artifact with four base stats and two single-stat bonus options. A static
 * initializer builds them before the constructor passes them to ItemArtifactBase as
 * artifact_crust.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemCrust extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 7.5);
        // MAX_HEALTH_PERCENT and MAX_HEALTH are separate keys, so 7.5 and 1.0 are both stored.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 1.0);
        // MOVE_SPEED_PERCENT -20.0 is the only negative base value here.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, -20.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 3.0);

        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ARMOR, 2.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // This option repeats MOVE_SPEED_PERCENT, at +5.0 against the base -20.0 already in the
        // map; ARMOR 2.0 in the first option is not a base stat.
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemCrust() {
        super("artifact_crust", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
