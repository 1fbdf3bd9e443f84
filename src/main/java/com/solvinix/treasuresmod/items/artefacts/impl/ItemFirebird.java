/*
 * Describes the firebird artifact with base REGEN 10.0, REGEN_AMOUNT 0.2 and TERM 3.0, plus two
 * single-stat bonus options. All are created once in a static initializer and passed, with the
 * identifier, to ItemArtifactBase by the constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*
 * Bonus property options:
 * 1. MAX_HEALTH_PERCENT +3.0%
 * 2. MOB_LOOT +5.0
 */
public class ItemFirebird extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN, 10.0);
        // REGEN_AMOUNT is a separate ArtifactStat key from REGEN, so this put adds a third entry
        // instead of replacing the 10.0.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN_AMOUNT, 0.2);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 3.0);

        // Bonus option #1: MAX_HEALTH_PERCENT +3.0%
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.MAX_HEALTH_PERCENT, 3.0);

        // Bonus option #2: MOB_LOOT +5.0
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOB_LOOT, 5.0);

        // Insertion order gives MAX_HEALTH_PERCENT index 0 and MOB_LOOT index 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemFirebird() {
        super("artifact_firebird", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
