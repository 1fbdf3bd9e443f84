/*
 * Sets up the steel ezh artifact. A static initializer fills base THORNS 4.5, ARMOR_PERCENT 6.5
 * and RAD 3.0, plus two single-stat bonus options, and the constructor passes these, with the
 * identifier, to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*
 * Bonus property options:
 * 1. ARMOR_PERCENT +7.5%
 * 2. MOVE_SPEED_PERCENT +7.5%
 */
public class ItemEzhSteel extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        // Base properties
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.THORNS, 4.5);
        // ARMOR_PERCENT is also bonus option 0 at 7.5; the base 6.5 stays in this map, because the
        // option is written to a separate one.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR_PERCENT, 6.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 3.0);

        // Bonus option #1: ARMOR_PERCENT +7.5%
        Map<ArtifactStat, Double> bonus1 = new EnumMap<>(ArtifactStat.class);
        bonus1.put(ArtifactStat.ARMOR_PERCENT, 7.5);

        // Bonus option #2: MOVE_SPEED_PERCENT +7.5%
        Map<ArtifactStat, Double> bonus2 = new EnumMap<>(ArtifactStat.class);
        bonus2.put(ArtifactStat.MOVE_SPEED_PERCENT, 7.5);

        // Both options carry 7.5, so their index, set by this order, is what distinguishes them:
        // ARMOR_PERCENT is 0 and MOVE_SPEED_PERCENT is 1.
        DEFAULT_BONUS_OPTIONS.add(bonus1);
        DEFAULT_BONUS_OPTIONS.add(bonus2);
    }

    public ItemEzhSteel() {
        // The static collections above are handed over on every construction.
        super("artifact_ezh_steel", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
