/*
 * Declares an artifact item holding four base stats and two single-stat bonus options, built in
 * the static initializer and handed with the registry id to the superclass constructor; all
 * instances share the same map and list.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemOasis extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства: 4 свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 4.0);
        // MAX_HEALTH_PERCENT was put first, but EnumMap iteration follows ArtifactStat declaration
        // order, not put order.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -2.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 5.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // Each option map holds one entry; HUNGER_RESTORE at 100.0 is the largest value in this
        // file.
        option1.put(ArtifactStat.HUNGER_RESTORE, 100.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 10.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemOasis() {
        super("artifact_oasis", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
