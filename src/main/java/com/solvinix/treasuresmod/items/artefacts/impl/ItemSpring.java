/*
 * Sets up the "artifact_spring" item: RAD, FALL_RES and JUMP_HEIGHT_PERCENT form the base table,
 * and KNOCKBACK_RESISTANCE 1.0 or MOVE_SPEED_PERCENT 5.0 form the two bonus maps handed to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSpring extends ItemArtifactBase {
    /**
     * RAD is put first, but EnumMap iteration follows ArtifactStat declaration order.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 2.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FALL_RES, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 6.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 1.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);
        // Each option is its own EnumMap with one key, and the list keeps them at indices 0 and 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSpring() {
        super("artifact_spring", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
