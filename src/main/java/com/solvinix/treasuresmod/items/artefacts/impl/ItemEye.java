/*
 * Configures the eye artifact with base ARMOR 0.3, RAD -0.4 and TERM 1.0, plus two single-stat
 * bonus options. A static initializer fills these once, and the constructor passes them, with the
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
 * 2. MOVE_SPEED_PERCENT +5%
 */
public class ItemEye extends ItemArtifactBase {
    /**
     * Static and shared by all instances; EnumMap iterates in ArtifactStat declaration order
     * regardless of put order.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.3);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 1.0);

        // Bonus option #1: ARMOR_PERCENT +5%
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT is a separate key from the base ARMOR, so this option adds a stat rather
        // than shadowing one.
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 5.0);

        // Bonus option #2: MOVE_SPEED_PERCENT +5%
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        // List order fixes the indices, with ARMOR_PERCENT as 0 and MOVE_SPEED_PERCENT as 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemEye() {
        super("artifact_eye", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
