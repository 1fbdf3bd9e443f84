/*
 * Declares the ItemChain artifact by building its base stat map and bonus option list once in a
 * static initializer. Both are handed to ItemArtifactBase with the name artifact_chain.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Base stats are LUCK 10.0 and RAD 2.0; each of the two bonus options holds one stat.
 */
public class ItemChain extends ItemArtifactBase {

    /**
     * EnumMap keys follow ArtifactStat declaration order, so iteration does not depend on the
     * order of the puts.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.LUCK, 10.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 2.0);

        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.ARMOR, 1.0);

        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        // HASTE 7.5 appears only as a bonus option here, not in the base map.
        option2.put(ArtifactStat.HASTE, 7.5);

        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemChain() {
        super("artifact_chain", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
