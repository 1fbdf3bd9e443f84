/*
 * Builds the dummy artifact's tables once in a static initializer: four base stats
 * (MOVE_SPEED_PERCENT 5.0, HASTE 8.0, PSI 1.4, TERM 1.0) and two single-stat bonus options. The
 * constructor passes them, with the identifier, to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  JUMP_HEIGHT_PERCENT 5
    2.  MOVE_SPEED_PERCENT 5

 */

public class ItemDummy extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Bonus option 1 repeats MOVE_SPEED_PERCENT with the same 5.0; the two values are kept in
        // different maps, so neither overwrites the other.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 8.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 1.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 1.0);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 5.0);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        // The order gives JUMP_HEIGHT_PERCENT index 0 and MOVE_SPEED_PERCENT index 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemDummy() {
        // Each instance receives the same static collections.
        super("artifact_dummy", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
