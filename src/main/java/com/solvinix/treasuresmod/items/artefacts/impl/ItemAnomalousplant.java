/*
 * Declares the anomalous plant artifact. Six fixed base stats and three bonus options, each
 * holding one stat, are built once in a static initializer. They are passed with the name
 * artifact_anomalousplant to ItemArtifactBase on every construction.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemAnomalousplant extends ItemArtifactBase {

    /**
     * EnumMap iterates in ArtifactStat declaration order, not in put order, so reordering the puts
     * below changes no iteration.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 2.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 3.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.LUCK, 7.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MOB_LOOT, 7.5);

        // Each of the three options names a stat already in the base map, at 5.0 against its base
        // 7.5.
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.HASTE, 5.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.LUCK, 5.0);

        Map<ArtifactStat, Double> option3 = new EnumMap<>(ArtifactStat.class);
        option3.put(ArtifactStat.MOB_LOOT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
        DEFAULT_BONUS_OPTIONS.add(option3);
    }

    public ItemAnomalousplant() {
        super("artifact_anomalousplant", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
