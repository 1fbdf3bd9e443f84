/*
 * Declares an artifact item with three base stats, a negative PSI plus positive RAD and FALL_RES,
 * and two single-stat bonus options. All of them are built once in the static initializer and
 * passed with the registry id to the superclass constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemMoonlight extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -1.2);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FALL_RES, 3.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 10.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 10.0);

        // Options are appended in order, so ATTACK_SPEED sits at index 0 and MOVE_SPEED_PERCENT at
        // index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemMoonlight() {
        super("artifact_moonlight", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
