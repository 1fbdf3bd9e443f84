/*
 * Declares an artifact item whose constructor passes its registry id, a three-entry base stat map
 * and a two-entry bonus option list to the superclass. The static initializer fills both before
 * any instance exists, and every instance shares those same objects.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemNightstar extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.0);
        // Of the three base values, only PSI (-0.8) is negative.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 7.5);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.MAX_HEALTH_PERCENT, 5.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.HASTE, 10.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemNightstar() {
        super("artifact_nightstar", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
