/*
 * Defines a whirlwind artifact item by passing the ItemArtifactBase constructor a fixed set of
 * base stats and a list of bonus stat options. All of them are built once in a static initializer
 * and shared by every instance.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemWhirlwind extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    /**
     * Each entry is a separate stat map holding one stat and its amount. They are added in order,
     * so indices 0, 1 and 2 are knockback resistance, max health percent and move speed percent.
     */
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 2.0);

        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 0.5);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MAX_HEALTH_PERCENT, 5.0);

        Map<ArtifactStat, Double> option3 = new EnumMap<>(ArtifactStat.class);
        option3.put(ArtifactStat.MOVE_SPEED_PERCENT, 3.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
        DEFAULT_BONUS_OPTIONS.add(option3);
    }

    public ItemWhirlwind() {
        super("artifact_whirlwind", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
