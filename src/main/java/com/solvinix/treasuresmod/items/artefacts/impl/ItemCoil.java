/*
 * Declares the coil artifact with three base stats and two single-stat bonus options. A static
 * initializer fills both once, and the constructor hands them to ItemArtifactBase under
 * artifact_coil.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemCoil extends ItemArtifactBase {

    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // HASTE sits in the base map at 7.5, the same value ItemChain lists as a bonus option.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 3.0);

        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.COLD, -1.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // FIRE_RES 15.0 is the largest value in this class; the other option, COLD -1.0, is
        // negative.
        option2.put(ArtifactStat.FIRE_RES, 15.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemCoil() {
        super("artifact_coil", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
