/*
 * Sets up the "artifact_shard" item: a static block fills one base stat table and a list of two
 * one-stat bonus maps, and the constructor hands both to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemShard extends ItemArtifactBase {
    /**
     * EnumMap iterates in ArtifactStat declaration order, not in the order of the puts below.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, 7.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, 4.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        option1.put(ArtifactStat.REGEN, 10.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR_PERCENT, 15.0);
        // The order of these adds fixes the indices: REGEN 10.0 is option 0 and ARMOR_PERCENT 15.0
        // is option 1.
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemShard() {
        super("artifact_shard", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
