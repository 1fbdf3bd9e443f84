/*
 * Reads per-artifact tuning from a Forge configuration file: the level-5 bonus mode, base stat
 * values, bonus options and bonus groups, each kept under a category named after the artifact.
 * init must run first, because every other method uses the static Configuration it loads. Reads go
 * through config.get, which creates a missing entry from the caller's default, so the file grows
 * to list every value used. ensureArtifactEntry saves at once, while the other readers keep
 * changes in memory until save is called. getBonusGroups falls back to getBonusOptions and then to
 * the caller's defaults when no groups category exists.
 */
package com.solvinix.treasuresmod.config;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ArtifactConfig {
    /**
     * Shared by every static method here and null until init runs, so any earlier call throws
     * NullPointerException.
     */
    private static Configuration config;

    public static void init(File configFile) {
        config = new Configuration(configFile);
        // Loading fills the in-memory categories that hasCategory and get consult; values missing
        // from the file are added later, as each reader asks for them.
        config.load();
    }

    // Bonus mode for level 5
    public enum BonusMode {
        SIMPLE,         // single choice from bonus options
        GROUP_RANDOM    // one random stat from each group
    }

    /**
     * Ensures an artifact entry exists with bonus_mode setting.
     * @param artifactName name of artifact
     * @param defaultMode default bonus mode (SIMPLE or GROUP_RANDOM)
     */
    public static void ensureArtifactEntry(String artifactName, BonusMode defaultMode) {
        String category = "artifacts." + artifactName;
        // Stored as lowercase text, the same spellings that getBonusMode compares against.
        String defaultValue = (defaultMode == BonusMode.GROUP_RANDOM) ? "group_random" : "simple";
        // An existing value in the file is kept and the default is written only when the key is
        // absent, so a changed default never overwrites what a user set.
        Property prop = config.get(category, "bonus_mode", defaultValue);
        prop.setComment("How level 5 bonus is determined: 'simple' (pick one option from bonus_options), "
                + "'group_random' (pick random stat from each group in bonus_groups)");
        // Saving only on change avoids rewriting the file on every call once the entry exists.
        if (config.hasChanged()) {
            config.save();
        }
    }

    /**
     * Overload for artifacts that use SIMPLE mode by default.
     */
    public static void ensureArtifactEntry(String artifactName) {
        ensureArtifactEntry(artifactName, BonusMode.SIMPLE);
    }

    /**
     * Returns the bonus mode for the given artifact.
     * Reads from config, falls back to default.
     */
    public static BonusMode getBonusMode(String artifactName) {
        String category = "artifacts." + artifactName;
        Property prop = config.get(category, "bonus_mode", "simple");
        // The comparison ignores case, so 'GROUP_RANDOM' also works; any other text, including a
        // misspelling, yields SIMPLE.
        String mode = prop.getString().toLowerCase();
        return "group_random".equals(mode) ? BonusMode.GROUP_RANDOM : BonusMode.SIMPLE;
    }

    /**
     * Returns bonus groups for GROUP_RANDOM mode.
     * If not defined in config, falls back to bonus_options.
     */
    public static List<Map<ArtifactStat, Double>> getBonusGroups(String artifactName,
                                                                 List<Map<ArtifactStat, Double>> defaultGroups) {
        String groupsCategory = "artifacts." + artifactName + ".bonus_groups";
        // The groups category is only read here and never created, so group entries take effect
        // only once the category exists in the file.
        if (config.hasCategory(groupsCategory)) {
            // Read from bonus_groups
            List<Map<ArtifactStat, Double>> groups = new ArrayList<>();
            Property groupCountProp = config.get(groupsCategory, "group_count", defaultGroups.size());
            int groupCount = groupCountProp.getInt();
            // A count of zero or below still gives one group.
            if (groupCount < 1) groupCount = 1;

            for (int i = 0; i < groupCount; i++) {
                Map<ArtifactStat, Double> group = new EnumMap<>(ArtifactStat.class);
                String groupCategory = groupsCategory + ".group" + i;
                // Groups beyond the supplied defaults start with every stat at 0.0; for example,
                // with two default groups and group_count set to 4, groups 2 and 3 are empty maps
                // until values are entered.
                Map<ArtifactStat, Double> defaultGroup = (i < defaultGroups.size()) ? defaultGroups.get(i) : Collections.emptyMap();
                for (ArtifactStat stat : ArtifactStat.values()) {
                    double defaultValue = defaultGroup.getOrDefault(stat, 0.0);
                    Property prop = config.get(groupCategory, stat.name().toLowerCase(), defaultValue);
                    double value = prop.getDouble();
                    // A zero means the stat is absent, so a group holds only stats with non-zero
                    // values.
                    if (value != 0.0) {
                        group.put(stat, value);
                    }
                }
                groups.add(group);
            }
            return groups;
        } else {
            // Fallback to bonus_options
            List<Map<ArtifactStat, Double>> options = getBonusOptions(artifactName, Collections.emptyList());
            // With an empty default list, option_count defaults to 0 and is raised to 1, and one
            // option with every stat at 0.0 is created in the file; that option is an empty map,
            // so this check fails and defaultGroups is returned unless a user has filled the
            // options in.
            if (options.stream().anyMatch(option -> !option.isEmpty())) {
                // Return options as groups
                return options;
            }
            // Final fallback to defaults
            return defaultGroups;
        }
    }

    /**
     * Specialized method for Rubik assemblies — same as getBonusGroups.
     */
    public static List<Map<ArtifactStat, Double>> getRubikBonusGroups(String artifactName,
                                                                      List<Map<ArtifactStat, Double>> defaultGroups) {
        return getBonusGroups(artifactName, defaultGroups);
    }

    public static Map<ArtifactStat, Double> getBaseProperties(String artifactName, Map<ArtifactStat, Double> defaults) {
        Map<ArtifactStat, Double> properties = new EnumMap<>(ArtifactStat.class);
        String category = "artifacts." + artifactName + ".base";

        // getCategory creates the category when it is absent, so the comment is attached only on
        // first creation.
        if (!config.hasCategory(category)) {
            config.getCategory(category).setComment("Base properties for " + artifactName);
        }

        // 1. Читаем все связанные с характеристиками записи из категории
        for (Map.Entry<ArtifactStat, Double> entry : defaults.entrySet()) {
            ArtifactStat stat = entry.getKey();
            double defaultValue = entry.getValue();
            Property prop = config.get(category, stat.name().toLowerCase(), defaultValue);
            double value = prop.getDouble();
            // Setting a default stat to 0 in the file drops it from the result.
            if (value != 0.0) {
                properties.put(stat, value);
            }
        }

        // 2. Очистка: удаляем все ключи, которые не являются действительными именами ArtifactStat
        Set<String> validKeys = new HashSet<>();
        for (ArtifactStat stat : ArtifactStat.values()) {
            validKeys.add(stat.name().toLowerCase());
        }

        Set<String> keysToRemove = new HashSet<>();
        // Keys are matched exactly against lowercase stat names; anything else, including a stat
        // name written in another case, is queued for removal.
        for (String key : config.getCategory(category).keySet()) {
            if (validKeys.contains(key)) {
                // Проверяем, есть ли этот стат в defaults (если нет – он был добавлен вручную)
                try {
                    ArtifactStat stat = ArtifactStat.valueOf(key.toUpperCase());
                    // Stats already read in step 1 are skipped here, so only extra stats a user
                    // entered are added.
                    if (!defaults.containsKey(stat)) {
                        // Стат был добавлен вручную – разрешаем, но добавляем в properties
                        Property prop = config.get(category, key, 0.0);
                        double value = prop.getDouble();
                        if (value != 0.0) {
                            properties.put(stat, value);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // невозможно, но на всякий случай – пропускаем
                }
            } else {
                // Ключ не относится к статам – удаляем
                keysToRemove.add(key);
            }
        }
        // Removal happens after the loop so the category is not changed while its key set is being
        // iterated.
        for (String key : keysToRemove) {
            config.getCategory(category).remove(key);
        }

        return properties;
    }

    /**
     * Builds one stat map per option from subcategories option0, option1 and so on; the count and
     * every stat value come from the file, default to defaultOptions, and are created when
     * missing.
     */
    public static List<Map<ArtifactStat, Double>> getBonusOptions(String artifactName, List<Map<ArtifactStat, Double>> defaultOptions) {
        List<Map<ArtifactStat, Double>> options = new ArrayList<>();
        String category = "artifacts." + artifactName + ".bonus_options";
        Property optionCountProp = config.get(category, "option_count", defaultOptions.size());
        int optionCount = optionCountProp.getInt();
        // At least one option is always returned, even for an empty default list.
        if (optionCount < 1) optionCount = 1;
        for (int i = 0; i < optionCount; i++) {
            Map<ArtifactStat, Double> option = new EnumMap<>(ArtifactStat.class);
            String optionCategory = category + ".option" + i;
            Map<ArtifactStat, Double> defaultOption = (i < defaultOptions.size()) ? defaultOptions.get(i) : Collections.emptyMap();
            for (ArtifactStat stat : ArtifactStat.values()) {
                double defaultValue = defaultOption.getOrDefault(stat, 0.0);
                Property prop = config.get(optionCategory, stat.name().toLowerCase(), defaultValue);
                double value = prop.getDouble();
                if (value != 0.0) {
                    option.put(stat, value);
                }
            }
            options.add(option);
        }
        return options;
    }

    /**
     * Writes out the entries the readers above created; until this or ensureArtifactEntry saves,
     * those entries exist only in memory.
     */
    public static void save() {
        if (config.hasChanged()) {
            config.save();
        }
    }
}
