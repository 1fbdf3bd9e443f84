/*
 * Sets up the fire sphere artifact with base FIRE_RES 5.0 and TERM -1.4, plus two single-stat
 * bonus options. A static initializer builds these once, and the constructor passes them, with the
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
 * 1. REGEN +5
 * 2. MOVE_SPEED_PERCENT +5%
 */
public class ItemFiresphere extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FIRE_RES, 5.0);
        // The negative value is stored exactly as written; nothing in this class clamps or checks
        // signs.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, -1.4);

        // Bonus option #1: REGEN +5
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // REGEN is absent from the base map, so choosing this option introduces a stat the base
        // lacks.
        bonus1.put(ArtifactStat.REGEN, 5.0);

        // Bonus option #2: MOVE_SPEED_PERCENT +5%
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        // ArrayList order fixes REGEN as option 0 and MOVE_SPEED_PERCENT as option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemFiresphere() {
        super("artifact_firesphere", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
