/*
 * Declares an artifact item whose static initializer fills an eleven-entry base stat map and three
 * single-stat bonus options. The map has negative values for MOVE_SPEED_PERCENT and DAMAGE_PERCENT
 * and positive values for the other nine keys. The constructor hands its registry id and both
 * shared static collections to the superclass.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemMonolit extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Базовые свойства
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, -10.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE_PERCENT, -5.0);
        // Health and armor each get a small value on the plain key (0.4, 0.3) and a larger one on
        // the _PERCENT key (5.0, 3.5); the keys are distinct, so both entries stay in the map.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.3);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 3.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 3.0);


        // Вариант 1
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.LUCK, 10.0);

        // Вариант 2
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.HASTE, 10.0);

        // Вариант 3: Дропы
        Map<ArtifactStat, Double> option3 = new EnumMap<>(ArtifactStat.class);
        option3.put(ArtifactStat.MOB_LOOT, 15.0);

        // This list holds three options rather than two; the order of these add calls fixes each
        // option's index in the list.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
        DEFAULT_BONUS_OPTIONS.add(option3);
    }

    public ItemMonolit() {
        super("artifact_monolit", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
