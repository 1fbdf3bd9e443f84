/*
 * Declares an artifact item whose base map pairs IMMORTALITY at 100.0 with MAX_HEALTH_PERCENT at
 * -20.0 and BIO at 5.0, plus two single-stat bonus options. The constructor passes these shared
 * static collections and the registry id to the superclass.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemPolyhedron extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.IMMORTALITY, 100.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, -20.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 5.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 10.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // HASTE here is 15.0, above the 10.0 given to ATTACK_SPEED in the other option.
        option2.put(ArtifactStat.HASTE, 15.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemPolyhedron() {
        super("artifact_polyhedron", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
