/*
 * Builds the black crystal artifact's stat tables once in a static initializer: base PSI -1.0 and
 * REGEN 3.0, plus two single-stat bonus options. The no-argument constructor then passes them,
 * with the identifier, to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  ARMOR 0.5
    2.  MOB_LOOT 10

 */

public class ItemCrystalBlack extends ItemArtifactBase {
    /**
     * Static fields initialize in textual order, so both collections already exist when the static
     * block below fills them.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN, 3.0);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.ARMOR, 0.5);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOB_LOOT, 10.0);

        // ArrayList keeps insertion order, so ARMOR is option 0 and MOB_LOOT is option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemCrystalBlack() {
        // All instances share these two static collections.
        super("artifact_crystal_black", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
