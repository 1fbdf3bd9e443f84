/*
 * Declares an artifact item with three base stats and two single-stat bonus options, built once by
 * the static initializer and passed with the registry id to the superclass constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemScale extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN_AMOUNT, 0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FIRE_RES, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 5.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.REGEN, 15.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // Option two sets BIO to -1.0, the opposite sign of the base BIO value of 5.0; they live
        // in separate maps, so neither put overwrites the other.
        option2.put(ArtifactStat.BIO, -1.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemScale() {
        super("artifact_scale", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
