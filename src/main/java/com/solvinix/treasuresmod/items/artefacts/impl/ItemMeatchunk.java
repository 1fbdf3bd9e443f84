/*
 * Declares a fixed artifact item whose constructor hands the superclass a registry id, a map of
 * three base stat values and a list of two single-stat bonus options. Both collections are static
 * and filled once by the static initializer before any instance is built, so every instance
 * receives the same two objects.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemMeatchunk extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ATTACK_SPEED, 4.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // Option one sets TERM to -1.0, the opposite sign of the base TERM value of 1.0.
        option1.put(ArtifactStat.TERM, -1.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR_PERCENT, 10.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemMeatchunk() {
        super("artifact_meatchunk", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
