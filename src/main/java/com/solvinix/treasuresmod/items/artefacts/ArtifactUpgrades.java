package com.solvinix.treasuresmod.items.artefacts;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

/**
 * Логика для уже созданных артефактов:
 * какой следующий уровень, какой шанс апгрейда, какие будут статы после апгрейда,
 * какие статы вообще возможны.
 */
public final class ArtifactUpgrades {

    private ArtifactUpgrades() {}

    /**
     * Следующий уровень для апгрейда (не меньше 1).
     * Если ещё ничего не было — первый буст (→1).
     */
    public static int getNextLevel(ItemStack stack) {
        // Stored levels of 0 or below become 1. There is no upper cap, so a stored 5 gives 6, for
        // example 3 → 4 and -2 → 1.
        return Math.max(1, ArtifactNBT.getLevel(stack) + 1);
    }

    /**
     * Шанс успеха апгрейда на уровни 1..5, иначе 0.
     */
    public static int computeSuccessChance(ItemStack artifactStack, boolean hasCatalyst) {
        int nextLevel = getNextLevel(artifactStack);
        // Only the upper check can fire, because getNextLevel never returns below 1; a fully
        // upgraded artifact (next level 6) gets 0.
        if (nextLevel < 1 || nextLevel > 5) return 0;

        // The array is indexed by target level, so it needs entries up to index 5. The catalyst
        // bonus is added before the config limits are passed in.
        int chance = ArtifactRarityConfig.baseSuccessChances[nextLevel];
        if (hasCatalyst) chance += ArtifactRarityConfig.catalystBonus;

        return MathHelper.func_76125_a(chance,
                ArtifactRarityConfig.minUpgradeChance,
                ArtifactRarityConfig.maxUpgradeChance);
    }

    /**
     * Эффективные статы на текущем уровне.
     * Берём базовые статы, масштабируем положительные по редкости и бонусу уровня
     * и только на 5 уровне добавляем бонус 5 уровня.
     */
    public static ArtifactProperties effectiveFor(ItemStack artifactStack, IArtifact itemData) {
        ArtifactProperties base = itemData.getBaseProperties(artifactStack);
        ArtifactRarity rarity = itemData.getArtifactRarity(artifactStack);
        int level = ArtifactNBT.getLevel(artifactStack);

        // The config entry is used as a factor as is, not added to 1.0 as in ArtifactUtils.
        // Example: rarity scale 1.2 and entry 1.1 give 1.32.
        double totalMult = rarity.getPositiveScale() *
                ArtifactRarityConfig.positiveBonuses[MathHelper.func_76125_a(level, 0, 5)];

        ArtifactProperties scaled = base.scaledPositive(totalMult);

        // The level-5 bonus is added after scaling, so it is a flat amount and the multiplier
        // never applies to it.
        if (level >= 5) {
            Map<ArtifactStat, Double> bonus = itemData.getLevel5Bonus(artifactStack);
            if (bonus != null) {
                for (ArtifactStat stat : bonus.keySet()) {
                    double newVal = scaled.get(stat) + bonus.get(stat);
                    scaled = scaled.with(stat, newVal);
                }
            }
        }
        return scaled;
    }

    /**
     * Предпросмотр статов после следующего апгрейда.
     * Показывает, что получится, если поднять артефакт до nextLevel.
     */
    public static ArtifactProperties previewNextLevel(ItemStack artifactStack, IArtifact itemData) {
        ArtifactProperties base = itemData.getBaseProperties(artifactStack);
        ArtifactRarity rarity = itemData.getArtifactRarity(artifactStack);
        // Keep this method in step with effectiveFor. At level 5 the next level is 6, so the same
        // maximum entry and the level-5 bonus appear again.
        int nextLevel = getNextLevel(artifactStack);

        double totalMult = rarity.getPositiveScale() *
                ArtifactRarityConfig.positiveBonuses[MathHelper.func_76125_a(nextLevel, 0, 5)];

        ArtifactProperties scaled = base.scaledPositive(totalMult);

        if (nextLevel >= 5) {
            Map<ArtifactStat, Double> bonus = itemData.getLevel5Bonus(artifactStack);
            if (bonus != null) {
                for (ArtifactStat stat : bonus.keySet()) {
                    double newVal = scaled.get(stat) + bonus.get(stat);
                    scaled = scaled.with(stat, newVal);
                }
            }
        }
        return scaled;
    }

    /**
     * Минимально возможные статы "без бонуса" (baseMin каждого стата).
     */
    public static ArtifactProperties minPossibleWithoutLevel() {
        // with() returns the value that must be kept, so it is reassigned. Because of the current
        // ranges, every stat comes out as -Double.MAX_VALUE.
        ArtifactProperties min = new ArtifactProperties();
        for (ArtifactStat stat : ArtifactStat.values()) {
            min = min.with(stat, stat.getBaseMin());
        }
        return min;
    }

    /**
     * Максимально возможные статы "без бонуса" (baseMax каждого стата).
     */
    public static ArtifactProperties maxPossibleWithoutLevel() {
        ArtifactProperties max = new ArtifactProperties();
        for (ArtifactStat stat : ArtifactStat.values()) {
            max = max.with(stat, stat.getBaseMax());
        }
        return max;
    }
}
