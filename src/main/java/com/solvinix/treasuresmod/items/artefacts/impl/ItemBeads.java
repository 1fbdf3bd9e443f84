/*
 * Declares the beads artifact with three base stats and two single-stat bonus options. A static
 * initializer fills them before the constructor passes them to ItemArtifactBase as artifact_beads.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemBeads extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // MAX_HEALTH and MAX_HEALTH_PERCENT are separate EnumMap keys, so 0.3 and 4.0 are both
        // kept rather than one replacing the other.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.3);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 2.0);

        // Both options are 5.0 and name stats outside the base map.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.REGEN, 5.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemBeads() {
        super("artifact_beads", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
