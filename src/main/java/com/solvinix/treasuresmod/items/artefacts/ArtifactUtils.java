/*
 * Computes an artifact's stats at its current level and previews them at the next one, multiplying
 * base properties by the rarity's positive scale and a per-level bonus, then adding the item's
 * fixed level 5 bonus once the level reaches 5. Both calculations read the level from ArtifactNBT
 * and differ only in which level they use.
 */
package com.solvinix.treasuresmod.items.artefacts;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public class ArtifactUtils {

    // Бонусы на повышении 1–5 уровня (+5, +10, +15, +20, +25 %)
    public static final double[] POSITIVE_BONUS = {
            0.00, // 0 уровень
            0.05, // 1 уровень
            0.10, // 2 уровень
            0.15, // 3 уровень
            0.20, // 4 уровень
            0.25  // 5 уровень
    };

    /**
     * Считает эффективные свойства для текущего уровня.
     */
    public static ArtifactProperties effectiveFor(ItemStack artifactStack, IArtifact itemData) {
        ArtifactProperties base = itemData.getBaseProperties(artifactStack);
        ArtifactRarity rarity = itemData.getArtifactRarity(artifactStack);
        int level = ArtifactNBT.getLevel(artifactStack);

        // The level is clamped to 0..5 before indexing, so out-of-range levels stay inside the
        // array; e.g. rarity scale 1.2 at level 3 gives 1.2 × 1.15 = 1.38.
        double totalMult = rarity.getPositiveScale() * (1.0 + POSITIVE_BONUS[MathHelper.func_76125_a(level, 0, 5)]);

        ArtifactProperties scaled = base.scaledPositive(totalMult);

        // На максимальном уровне добавляем бонус "5 уровня"
        if (level >= 5 && itemData.hasLevel5Bonus(artifactStack)) {
            Map<ArtifactStat, Double> bonus = itemData.getLevel5Bonus(artifactStack);
            if (bonus != null) {
                for (Map.Entry<ArtifactStat, Double> e : bonus.entrySet()) {
                    // The bonus is added after scaling, so it is not multiplied: a scaled 10 plus
                    // a bonus of 2 gives 12.
                    double newVal = scaled.get(e.getKey()) + e.getValue();
                    scaled = scaled.with(e.getKey(), newVal);
                }
            }
        }

        return scaled;
    }

    /**
     * Свойства на следующем уровне.
     */
    public static ArtifactProperties previewNextLevel(ItemStack artifactStack, IArtifact itemData) {
        ArtifactProperties base = itemData.getBaseProperties(artifactStack);
        ArtifactRarity rarity = itemData.getArtifactRarity(artifactStack);
        int nextLvl = getNextLevel(artifactStack);

        double totalMult = rarity.getPositiveScale() * (1.0 + POSITIVE_BONUS[MathHelper.func_76125_a(nextLvl, 0, 5)]);

        ArtifactProperties scaled = base.scaledPositive(totalMult);

        if (nextLvl >= 5 && itemData.hasLevel5Bonus(artifactStack)) {
            Map<ArtifactStat, Double> bonus = itemData.getLevel5Bonus(artifactStack);
            if (bonus != null) {
                for (Map.Entry<ArtifactStat, Double> e : bonus.entrySet()) {
                    double newVal = scaled.get(e.getKey()) + e.getValue();
                    scaled = scaled.with(e.getKey(), newVal);
                }
            }
        }

        return scaled;
    }

    /** Возвращает следующий уровень (не выше 5). */
    public static int getNextLevel(ItemStack artifactStack) {
        int lvl = ArtifactNBT.getLevel(artifactStack);
        // Capped at the last index of POSITIVE_BONUS, 5, so at level 5 the preview equals
        // effectiveFor; level 0 gives 1.
        return Math.min(lvl + 1, POSITIVE_BONUS.length - 1);
    }
}
