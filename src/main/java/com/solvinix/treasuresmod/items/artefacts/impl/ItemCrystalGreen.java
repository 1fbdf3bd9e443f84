/*
 * Defines the green crystal artifact. A static initializer fills a base map (BIO -1.0, ARMOR 0.2)
 * and two single-stat bonus options, and the constructor passes both, with the identifier, to
 * ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  ARMOR_PERCENT 5
    2.  REGEN_AMOUNT 0.3

 */

public class ItemCrystalGreen extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -1.0);
        // The order of these puts does not matter for iteration, because EnumMap orders keys by
        // ArtifactStat declaration.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.2);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT is a different key from the base ARMOR, so the base and bonus maps share
        // no stat.
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 5.0);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.REGEN_AMOUNT, 0.3);

        // ArrayList order makes ARMOR_PERCENT option 0 and REGEN_AMOUNT option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemCrystalGreen() {
        super("artifact_crystal_green", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
