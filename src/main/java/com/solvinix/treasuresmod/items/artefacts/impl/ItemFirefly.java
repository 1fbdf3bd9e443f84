/*
 * Defines the firefly artifact. A static initializer fills base MOVE_SPEED_PERCENT 4.0, MAX_HEALTH
 * 0.75 and BIO 3.2, plus two single-stat bonus options, and the constructor passes these, with the
 * identifier, to ItemArtifactBase.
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
 * 1. ARMOR_PERCENT +5%
 * 2. MOVE_SPEED_PERCENT +3%
 */
public class ItemFirefly extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.75);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 3.2);

        // Bonus option #1: ARMOR_PERCENT +5%
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 5.0);

        // Bonus option #2: MOVE_SPEED_PERCENT +3%
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 3.0);

        // The order here makes ARMOR_PERCENT option 0 and MOVE_SPEED_PERCENT option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemFirefly() {
        // Every instance is built from the same static map and list objects.
        super("artifact_firefly", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
