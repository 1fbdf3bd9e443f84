package com.solvinix.treasuresmod.items.artefacts;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * Only base properties and rarity are required; everything else has a default.
 */
public interface IArtifact {

    ArtifactProperties getBaseProperties(ItemStack stack);

    ArtifactRarity getArtifactRarity(ItemStack stack);

    // Имя предмета (по умолчанию — displayName стака)
    default String getDisplayName(ItemStack stack) {
        return stack.func_82833_r();
    }

    // === Бонус 5-го уровня ===
    default Map<ArtifactStat, Double> getLevel5Bonus(ItemStack stack) {
        // Null means there is no level-5 bonus, and callers skip it.
        return null;
    }

    /**
     * Override this together with getLevel5Bonus: ArtifactUtils checks it, but ArtifactUpgrades
     * only checks for null.
     */
    default boolean hasLevel5Bonus(ItemStack stack) {
        return getLevel5Bonus(stack) != null;
    }

    // Все варианты бонусов (по умолчанию — пусто)
    default List<Map<ArtifactStat, Double>> getAllBonusOptions(ItemStack stack) {
        return Collections.emptyList();
    }

    // Режим случайного выбора группы бонусов
    default boolean isGroupRandomMode() {
        return false;
    }

    // Группы бонусов (по умолчанию — пусто)
    default List<Map<ArtifactStat, Double>> getBonusGroups() {
        return Collections.emptyList();
    }
}
