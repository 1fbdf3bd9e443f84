/*
 * Declares the atom artifact, whose six base stats are all negative, with two single-stat bonus
 * options. The static initializer fills both collections before the constructor hands them to
 * ItemArtifactBase under the name artifact_atom.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemAtom extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // ARMOR at -1.0 is the largest cut; the other five stats each take -0.4.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, -1.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.BIO, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, -0.4);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.PSI, -0.4);

        // The ARMOR_PERCENT and MAX_HEALTH_PERCENT options, each 5.0, sit at list indices 0 and 1
        // in add order.
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 5.0);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MAX_HEALTH_PERCENT, 5.0);

        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemAtom() {
        super("artifact_atom", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
