/*
 * Declares an artifact item that hands the superclass an empty option list, three stat-group maps
 * and the GROUP_RANDOM bonus mode. createGroupMap builds each group map by looking up every listed
 * stat in STANDARD_VALUES, so those values must be filled before the groups are built. The static
 * getters expose the raw lists and values, and getConfigGroups asks ArtifactConfig for the groups
 * stored under the same registry id.
 */
package com.solvinix.treasuresmod.items.artefacts.impl;

import com.solvinix.treasuresmod.config.ArtifactConfig;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ItemRubik extends ItemArtifactBase {
    private static final Map<ArtifactStat, Double> DEFAULT_BASE_PROPERTIES = new EnumMap<>(ArtifactStat.class);
    /**
     * Twenty-three stats; GROUP_1 is the only group that includes IMMORTALITY. Arrays.asList gives
     * a fixed-size list that still allows set, and getGroup1 returns this exact list.
     */
    private static final List<ArtifactStat> GROUP_1 = Arrays.asList(
            ArtifactStat.ARMOR, ArtifactStat.ARMOR_PERCENT,
            ArtifactStat.DAMAGE, ArtifactStat.DAMAGE_PERCENT,
            ArtifactStat.MAX_HEALTH, ArtifactStat.MAX_HEALTH_PERCENT,
            ArtifactStat.ATTACK_SPEED, ArtifactStat.HASTE,
            ArtifactStat.JUMP_HEIGHT_PERCENT, ArtifactStat.KNOCKBACK_RESISTANCE,
            ArtifactStat.LUCK, ArtifactStat.MOB_LOOT,
            ArtifactStat.MOVE_SPEED_PERCENT, ArtifactStat.REGEN,
            ArtifactStat.THORNS, ArtifactStat.BIO,
            ArtifactStat.COLD, ArtifactStat.FALL_RES,
            ArtifactStat.FIRE_RES, ArtifactStat.IMMORTALITY,
            ArtifactStat.PSI, ArtifactStat.RAD,
            ArtifactStat.TERM
    );
    /**
     * GROUP_2 and GROUP_3 list the same twenty-two stats in the same order, which is GROUP_1
     * without IMMORTALITY.
     */
    private static final List<ArtifactStat> GROUP_2 = Arrays.asList(
            ArtifactStat.ARMOR, ArtifactStat.ARMOR_PERCENT,
            ArtifactStat.DAMAGE, ArtifactStat.DAMAGE_PERCENT,
            ArtifactStat.MAX_HEALTH, ArtifactStat.MAX_HEALTH_PERCENT,
            ArtifactStat.ATTACK_SPEED, ArtifactStat.HASTE,
            ArtifactStat.JUMP_HEIGHT_PERCENT, ArtifactStat.KNOCKBACK_RESISTANCE,
            ArtifactStat.LUCK, ArtifactStat.MOB_LOOT,
            ArtifactStat.MOVE_SPEED_PERCENT, ArtifactStat.REGEN,
            ArtifactStat.THORNS, ArtifactStat.BIO,
            ArtifactStat.COLD, ArtifactStat.FALL_RES,
            ArtifactStat.FIRE_RES, ArtifactStat.PSI,
            ArtifactStat.RAD, ArtifactStat.TERM
    );
    private static final List<ArtifactStat> GROUP_3 = Arrays.asList(
            ArtifactStat.ARMOR, ArtifactStat.ARMOR_PERCENT,
            ArtifactStat.DAMAGE, ArtifactStat.DAMAGE_PERCENT,
            ArtifactStat.MAX_HEALTH, ArtifactStat.MAX_HEALTH_PERCENT,
            ArtifactStat.ATTACK_SPEED, ArtifactStat.HASTE,
            ArtifactStat.JUMP_HEIGHT_PERCENT, ArtifactStat.KNOCKBACK_RESISTANCE,
            ArtifactStat.LUCK, ArtifactStat.MOB_LOOT,
            ArtifactStat.MOVE_SPEED_PERCENT, ArtifactStat.REGEN,
            ArtifactStat.THORNS, ArtifactStat.BIO,
            ArtifactStat.COLD, ArtifactStat.FALL_RES,
            ArtifactStat.FIRE_RES, ArtifactStat.PSI,
            ArtifactStat.RAD, ArtifactStat.TERM
    );
    /**
     * Holds one value for each stat in GROUP_1. A group stat missing from this map would be stored
     * with a null value, because EnumMap accepts nulls.
     */
    private static final Map<ArtifactStat, Double> STANDARD_VALUES = new EnumMap<>(ArtifactStat.class);
    private static final List<Map<ArtifactStat, Double>> DEFAULT_GROUPS = new ArrayList<>();

    static {
        // The base properties are only ARMOR 0.5 and RAD 1.0, and they are kept apart from the
        // group maps.
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.ARMOR, 0.5);
        DEFAULT_BASE_PROPERTIES.put(ArtifactStat.RAD, 1.0);

        STANDARD_VALUES.put(ArtifactStat.ARMOR, 0.5);
        STANDARD_VALUES.put(ArtifactStat.ARMOR_PERCENT, 5.0);
        STANDARD_VALUES.put(ArtifactStat.DAMAGE, 0.5);
        STANDARD_VALUES.put(ArtifactStat.DAMAGE_PERCENT, 5.0);
        STANDARD_VALUES.put(ArtifactStat.MAX_HEALTH, 0.5);
        STANDARD_VALUES.put(ArtifactStat.MAX_HEALTH_PERCENT, 5.0);
        STANDARD_VALUES.put(ArtifactStat.ATTACK_SPEED, 5.0);
        STANDARD_VALUES.put(ArtifactStat.HASTE, 5.0);
        STANDARD_VALUES.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10.0);
        STANDARD_VALUES.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3.0);
        STANDARD_VALUES.put(ArtifactStat.LUCK, 10.0);
        STANDARD_VALUES.put(ArtifactStat.MOB_LOOT, 10.0);
        STANDARD_VALUES.put(ArtifactStat.MOVE_SPEED_PERCENT, 5.0);
        STANDARD_VALUES.put(ArtifactStat.REGEN, 5.0);
        STANDARD_VALUES.put(ArtifactStat.THORNS, 5.0);
        // BIO, COLD, PSI, RAD and TERM are the only stats given negative standard values, -0.5
        // each.
        STANDARD_VALUES.put(ArtifactStat.BIO, -0.5);
        STANDARD_VALUES.put(ArtifactStat.COLD, -0.5);
        STANDARD_VALUES.put(ArtifactStat.FALL_RES, 5.0);
        STANDARD_VALUES.put(ArtifactStat.FIRE_RES, 5.0);
        STANDARD_VALUES.put(ArtifactStat.IMMORTALITY, 120.0);
        STANDARD_VALUES.put(ArtifactStat.PSI, -0.5);
        STANDARD_VALUES.put(ArtifactStat.RAD, -0.5);
        STANDARD_VALUES.put(ArtifactStat.TERM, -0.5);

        // These calls must stay after the STANDARD_VALUES puts; if they ran earlier, every lookup
        // would return null. For example, GROUP_1 yields a 23-entry map holding ARMOR 0.5 and
        // IMMORTALITY 120.0.
        DEFAULT_GROUPS.add(createGroupMap(GROUP_1));
        DEFAULT_GROUPS.add(createGroupMap(GROUP_2));
        DEFAULT_GROUPS.add(createGroupMap(GROUP_3));
    }

    /**
     * Builds a new EnumMap on each call, so the three group maps are separate objects even though
     * GROUP_2 and GROUP_3 give equal contents.
     */
    private static Map<ArtifactStat, Double> createGroupMap(List<ArtifactStat> group) {
        Map<ArtifactStat, Double> map = new EnumMap<>(ArtifactStat.class);
        for (ArtifactStat stat : group) {
            map.put(stat, STANDARD_VALUES.get(stat));
        }
        return map;
    }

    /**
     * Collections.emptyList fills the single-option slot, and DEFAULT_GROUPS and GROUP_RANDOM are
     * the extra arguments of this longer constructor.
     */
    public ItemRubik() {
        super("artifact_rubik",
                DEFAULT_BASE_PROPERTIES,
                Collections.emptyList(),
                DEFAULT_GROUPS,
                ArtifactConfig.BonusMode.GROUP_RANDOM);
    }

    public static List<ArtifactStat> getGroup1() { return GROUP_1; }

    public static List<ArtifactStat> getGroup2() { return GROUP_2; }

    public static List<ArtifactStat> getGroup3() { return GROUP_3; }

    /**
     * Returns the static map itself; changing it after class initialization leaves DEFAULT_GROUPS
     * unchanged, because its maps were filled earlier.
     */
    public static Map<ArtifactStat, Double> getStandardValues() { return STANDARD_VALUES; }

    /**
     * Uses the same registry id as the constructor and passes DEFAULT_GROUPS as the defaults
     * argument.
     */
    public static List<Map<ArtifactStat, Double>> getConfigGroups() {
        return ArtifactConfig.getBonusGroups("artifact_rubik", DEFAULT_GROUPS);
    }
}
