/*
 * Sets up the brown crystal artifact. A static initializer fills a base map (RAD -1.0, LUCK 1.0)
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

    1.  RAD -0.5
    2.  KNOCKBACK_RESISTANCE 2

 */

public class ItemCrystalBrown extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.LUCK, 1.0);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // RAD already has a base value of -1.0, but this -0.5 goes into a separate map, so the put
        // leaves the base entry untouched and both values reach the superclass.
        bonus1.put(ArtifactStat.RAD, -0.5);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 2.0);

        // Insertion order fixes the option indices: RAD is 0 and KNOCKBACK_RESISTANCE is 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemCrystalBrown() {
        super("artifact_crystal_brown", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
