/*
 * Sets up the "artifact_stormeye" item, whose base table has five entries, four of them negative,
 * and whose bonus list offers LUCK 10.0 or MOB_LOOT 15.0, all built once in a static block and
 * passed to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemStormeye extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Negative values are stored as they are; COLD at 2.0 is the only base entry above zero.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, -0.7);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 2.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.LUCK, 10.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.MOB_LOOT, 15.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        // Adding LUCK first makes it index 0 and MOB_LOOT index 1.
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemStormeye() {
        super("artifact_stormeye", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
