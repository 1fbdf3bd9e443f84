/*
 * Defines the lizard eye artifact with a five-entry base stat map and two single-stat bonus
 * options, built once in a static block and passed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemLizardEye extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Two base values are negative, MOVE_SPEED_PERCENT -5 and MAX_HEALTH -4, and keep their
        // sign.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, -5D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, -4D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOB_LOOT, 15D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 1.7D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // TERM appears here as -0.7 and in the base map as 1.7; the maps stay separate, and how
        // they combine is left to ItemArtifactBase.
        option1.put(ArtifactStat.TERM, -0.7D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE, 0.5D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemLizardEye() {
        // Every instance shares these static tables.
        super("artifact_lizard_eye", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
