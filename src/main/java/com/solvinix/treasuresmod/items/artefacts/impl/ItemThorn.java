/*
 * Sets up the "artifact_thorn" item from static tables filled once: three base stats, one of them
 * negative, and two one-stat bonus maps, THORNS or ATTACK_SPEED.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemThorn extends ItemArtifactBase {
    /**
     * Every ItemThorn constructor call passes this same map object to super.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // KNOCKBACK_RESISTANCE is a base stat here, while the spring and stoneflower items list it
        // only as a bonus.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.KNOCKBACK_RESISTANCE, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -1.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 1.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.THORNS, 5.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ATTACK_SPEED, 5.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // This order gives THORNS 5.0 index 0 and ATTACK_SPEED 5.0 index 1.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemThorn() {
        super("artifact_thorn", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
