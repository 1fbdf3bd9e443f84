/*
 * Defines the drop artifact. A static initializer fills base HASTE 3.0, ATTACK_SPEED 8.0 and TERM
 * 3.0, plus two single-stat bonus options, and the constructor passes these, with the identifier,
 * to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*  Bonus property options:

    1.  LUCK 15
    2.  ATTACK_SPEED 5

 */

public class ItemDrop extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.HASTE, 3.0);
        // ATTACK_SPEED reappears as bonus option 1 with 5.0, but in a separate map, so this 8.0 is
        // not replaced.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ATTACK_SPEED, 8.0);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.TERM, 3.0);

        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.LUCK, 15.0);

        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.ATTACK_SPEED, 5.0);

        // Insertion order makes LUCK option 0 and ATTACK_SPEED option 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemDrop() {
        super("artifact_drop", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
