/*
 * Sets up the "artifact_snowflake" item, whose static tables give MOVE_SPEED_PERCENT,
 * JUMP_HEIGHT_PERCENT and BIO as base stats and ATTACK_SPEED or HASTE as the two bonus entries.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSnowflake extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 4.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 8.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 3.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 10.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.HASTE, 15.0);
        // Option order puts ATTACK_SPEED 10.0 at index 0 and HASTE 15.0 at index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSnowflake() {
        super("artifact_snowflake", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
