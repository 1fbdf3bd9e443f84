/*
 * Defines the flash artifact: a static block fills a three-entry base stat map and a two-entry
 * list of single-stat bonus options, and the constructor passes both with its id to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFlash extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ATTACK_SPEED, 6D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 1.2D);
        // Each bonus option is its own EnumMap, so option1 holds only DAMAGE_PERCENT 5 and becomes
        // index 0 of the list.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.DAMAGE_PERCENT, 5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFlash() {
        // The static block has already run before the first constructor call, so both tables are
        // filled here.
        super("artifact_flash", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
