/*
 * Sets up the "artifact_slug" item from static tables: three base stats and two single-entry bonus
 * maps, all built once at class initialization and passed to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemSlug extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    /**
     * Holds exactly two maps, each with one stat, kept in the order they are added below.
     */
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.FALL_RES, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 1.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ATTACK_SPEED, 5.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT also appears in the base table at 3.0, but this bonus map is a separate
        // object that holds 5.0.
        option2.put(ArtifactStat.ARMOR_PERCENT, 5.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemSlug() {
        super("artifact_slug", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
