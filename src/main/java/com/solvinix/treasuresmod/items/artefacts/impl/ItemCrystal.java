/*
 * Defines a crystal artifact purely through fixed stat tables. A static initializer fills one base
 * map (TERM -1.0, MAX_HEALTH 0.2) and a list of two single-stat bonus maps, and the constructor
 * passes both, with the identifier, to ItemArtifactBase.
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
    2.  MOVE_SPEED_PERCENT 2

 */

public class ItemCrystal extends ItemArtifactBase {
    /**
     * Being an EnumMap, this iterates in ArtifactStat declaration order, not in the order of the
     * put calls below.
     */
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    /**
     * Options keep the order they are added below, so ARMOR is index 0 and MOVE_SPEED_PERCENT is
     * index 1.
     */
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.MAX_HEALTH, 0.2);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.ARMOR, 0.5);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 2.0);

        // The javadoc's index numbering depends on these two add calls; swapping them swaps the
        // indices.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemCrystal() {
        // Every construction passes the same static map and list objects; nothing in this class
        // copies them.
        super("artifact_crystal", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
