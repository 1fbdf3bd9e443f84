/*
 * Sets up the distortion artifact with three base stats (LUCK 10.0, HASTE 6.5, PSI 3.2) and two
 * single-stat bonus options. All are built once in a static initializer and passed, with the
 * identifier, to ItemArtifactBase by the constructor.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  LUCK 7.5
    2.  DAMAGE_RESIST_PERCENT 7.5

 */

public class ItemDistortion extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.LUCK, 10.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 6.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, 3.2);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        // LUCK also appears in the base map at 10.0; this 7.5 sits in its own map, so both entries
        // survive.
        bonus1.put(ArtifactStat.LUCK, 7.5);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 7.5);

        // Both options carry 7.5, so only this order tells them apart by index: LUCK is 0,
        // DAMAGE_RESIST_PERCENT is 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemDistortion() {
        super("artifact_distortion", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
