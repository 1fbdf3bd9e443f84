/*
 * Sets up the "artifact_twistedwheel" item with four base stats, BIO and PSI negative and
 * ARMOR_PERCENT and RAD positive, and two bonus maps, all filled once statically and passed to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemTwistedwheel extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new java.util.EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -0.8);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 5.0);
        // EnumMap iteration follows ArtifactStat declaration order, so putting RAD last does not
        // make it last.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 3.0);
        Map<ArtifactStat, Double> option1 = new java.util.EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT 5.0 repeats the base entry's value in a separate map at index 0, and ARMOR
        // 1.0 sits at index 1.
        option1.put(ArtifactStat.ARMOR_PERCENT, 5.0);
        Map<ArtifactStat, Double> option2 = new java.util.EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.ARMOR, 1.0);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }
    public ItemTwistedwheel() {
        super("artifact_twistedwheel", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
