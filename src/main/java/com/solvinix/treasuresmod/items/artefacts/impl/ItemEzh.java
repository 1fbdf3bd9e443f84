/*
 * Defines the ezh artifact with base THORNS 8.0 and BIO 2.0, plus two single-stat bonus options. A
 * static initializer builds these once, and the constructor passes them, with the identifier, to
 * ItemArtifactBase.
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
public class ItemEzh extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.THORNS, 8.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 2.0);

        // Bonus option #1: ARMOR_PERCENT +5%
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // These options hold the same stats and values as ItemEye's, but each class builds its own
        // map objects, so editing one class leaves the other unchanged.
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 5.0);

        // Bonus option #2: MOVE_SPEED_PERCENT +5%
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        // ArrayList order makes ARMOR_PERCENT option 0 and MOVE_SPEED_PERCENT option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemEzh() {
        super("artifact_ezh", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
