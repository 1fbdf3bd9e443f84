/*
 * Describes the gradient crystal artifact with three base stats (REGEN_AMOUNT 0.4,
 * MAX_HEALTH_PERCENT -10.0, PSI 2.0) and two single-stat bonus options. All are built once in a
 * static initializer and passed, with the identifier, to ItemArtifactBase by the constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  MAX_HEALTH_PERCENT 2.5
    2.  BIO -1.2

 */

public class ItemCrystalGradient extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN_AMOUNT, 0.4);
        // This base value is -10.0 while bonus option 0 holds +2.5 for the same stat; they live in
        // different maps, so neither put overwrites the other.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH_PERCENT, -10.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 2.0);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.MAX_HEALTH_PERCENT, 2.5);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.BIO, -1.2);

        // Order here decides the indices: MAX_HEALTH_PERCENT is option 0 and BIO is option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemCrystalGradient() {
        super("artifact_crystal_gradient", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
