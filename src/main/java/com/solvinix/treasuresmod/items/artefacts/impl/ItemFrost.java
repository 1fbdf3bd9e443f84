/*
 * Defines the frost artifact: a static block fills a three-entry base stat map and two single-stat
 * bonus options, and the constructor passes them with its id to ItemArtifactBase.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemFrost extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_BONUS_OPTIONS = new ArrayList<>();

    static {
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.KNOCKBACK_RESISTANCE, 2D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.COLD, 2D);
        Map<ArtifactStat, Double> option1 = new EnumMap<>(ArtifactStat.class);
        // ARMOR_PERCENT appears only in this bonus option, not in the base map.
        option1.put(ArtifactStat.ARMOR_PERCENT, 5D);
        Map<ArtifactStat, Double> option2 = new EnumMap<>(ArtifactStat.class);
        option2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
        DEFAULT_BONUS_OPTIONS.add(option1);
        DEFAULT_BONUS_OPTIONS.add(option2);
    }

    public ItemFrost() {
        // The same static tables are shared by every instance, so changing their entries would
        // affect all frost artifacts.
        super("artifact_frost", DEFAULT_BASE_PROPERTIES, DEFAULT_BONUS_OPTIONS);
    }
}
