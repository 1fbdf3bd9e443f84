/*
 * Declares an artifact item whose static initializer builds HASTE and PSI base stats and two
 * single-stat bonus options, one for ATTACK_SPEED and one for MOVE_SPEED_PERCENT, then passes them
 * with its registry id to the superclass constructor. The same static map and list are shared by
 * every instance.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemMirror extends ItemArtifactBase {
    /**
     * EnumMap keeps its entries in ArtifactStat declaration order, not in the order of the put
     * calls below.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 15.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 3.5);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 10.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 15.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemMirror() {
        super("artifact_mirror", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
