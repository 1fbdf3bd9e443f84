/*
 * Declares the ItemBengalfire artifact with ATTACK_SPEED and PSI as base stats plus two
 * single-stat bonus options. All are built once statically and passed to ItemArtifactBase under
 * artifact_bengalfire.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemBengalfire extends ItemArtifactBase {

    /**
     * Filled in the static block during class initialization, so the map is complete before the
     * first constructor reads it.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ATTACK_SPEED, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 1.5);

        // Options keep add order: FALL_RES at index 0, MOVE_SPEED_PERCENT at 1.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.FALL_RES, 5.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemBengalfire() {
        super("artifact_bengalfire", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
