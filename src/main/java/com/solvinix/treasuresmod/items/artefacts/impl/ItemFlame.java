/*
 * Defines the flame artifact by filling two static tables once at class initialization, a base
 * stat map and a list of bonus option maps, then passing both with its id string to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFlame extends ItemArtifactBase {
    /**
     * EnumMap keys iterate in ArtifactStat declaration order, not in the order of the put calls
     * below.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 4D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN_AMOUNT, 0.2D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 1.2D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.REGEN, 5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR_PERCENT, 5D);
        // The list keeps insertion order, so the REGEN option is index 0 and ARMOR_PERCENT is
        // index 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFlame() {
        super("artifact_flame", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
