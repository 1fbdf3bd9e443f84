/*
 * Defines the glass artifact: two negative base stats and two single-stat bonus options are filled
 * once in a static block, then passed with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemGlass extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Both base values are negative, -2.5 and -0.6, and are stored with their sign.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, -2.5D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, -0.6D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.HASTE, 10D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // DAMAGE uses a fractional 0.5, since all stat values are doubles.
        option2.put(ArtifactStat.DAMAGE, 0.5D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemGlass() {
        super("artifact_glass", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
