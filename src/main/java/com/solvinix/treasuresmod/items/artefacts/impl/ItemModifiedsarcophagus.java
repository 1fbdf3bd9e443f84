/*
 * Declares an artifact item that passes its registry id, four base stats and two alternative bonus
 * options to the superclass constructor. The static initializer runs when the class is first
 * initialized, so both collections are already filled when the constructor reads them.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemModifiedsarcophagus extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE, 0.25);
        // Two damage entries sit side by side as separate keys, DAMAGE at 0.25 and DAMAGE_PERCENT
        // at 5.0, so neither put overwrites the other.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE_PERCENT, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 4.0);

        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 10.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOB_LOOT, 15.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemModifiedsarcophagus() {
        super("artifact_modifiedsarcophagus", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
