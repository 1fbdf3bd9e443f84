/*
 * Lists artifact rarity tiers in a fixed order, each with a text colour and a stored display
 * string. Prices, roll chances and scale factors are read from ArtifactRarityConfig by constant
 * name on each call, with built-in defaults when a name is missing. getRandomRarity makes a
 * weighted pick from those chances, and getRandomPrice draws a whole number inside a tier's price
 * range.
 */
package com.solvinix.treasuresmod.items.artefacts;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;

import java.util.Random;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public enum ArtifactRarity {
    COMMON     (TextFormatting.WHITE,      "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    UNCOMMON   (TextFormatting.GREEN,      "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    SPECIAL    (TextFormatting.BLUE,       "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    RARE       (TextFormatting.DARK_PURPLE,"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    EXCEPTIONAL(TextFormatting.RED,        "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    LEGENDARY  (TextFormatting.GOLD,       "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"),
    UNIQUE     (TextFormatting.LIGHT_PURPLE,      "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");


    public final TextFormatting color;
    public final String displayRu;

    ArtifactRarity(TextFormatting color, String ru) {
        this.color = color;
        this.displayRu = ru;
    }

    /**
     * Maps metadata to the constant at that ordinal, so reordering the constants changes which
     * rarity a stored meta means; out-of-range meta gives COMMON.
     */
    public static ArtifactRarity fromMeta(int meta) {
        ArtifactRarity[] v = values();
        if (meta < 0 || meta >= v.length) return COMMON;
        return v[meta];
    }

    @SideOnly(Side.CLIENT)
    public String getDisplayNameLocalized() {
        // The key is built from the lowercased constant name, e.g. artifact_rarity.rare.
        return I18n.func_135052_a("artifact_rarity." + name().toLowerCase());
    }

    public int getMinPrice() {
        return ArtifactRarityConfig.minPrices.getOrDefault(this.name(), 200);
    }

    public int getMaxPrice() {
        return ArtifactRarityConfig.maxPrices.getOrDefault(this.name(), 300);
    }

    public double getChance() {
        return ArtifactRarityConfig.chances.getOrDefault(this.name(), 35.0);
    }

    public double getPositiveScale() {
        return ArtifactRarityConfig.positiveScales.getOrDefault(this.name(), 1.0);
    }

    // --- Генератор редкости по шансам ---
    public static ArtifactRarity getRandomRarity(Random rand) {
        // Weighted pick: with chances 50, 30 and 20 for the first three tiers and 0 for the rest,
        // total is 100; rnd 65 passes 50, stops at 80 and returns the second tier. If every chance
        // is 0, rnd and the first sum are both 0, so COMMON wins.
        double total = 0.0;
        for (ArtifactRarity r : values()) {
            total += r.getChance();
        }

        double rnd = rand.nextDouble() * total;
        double cumulative = 0.0;

        for (ArtifactRarity r : values()) {
            cumulative += r.getChance();
            if (rnd <= cumulative) {
                return r;
            }
        }

        return COMMON;
    }

    // --- Генератор цены по диапазону ---
    public int getRandomPrice(Random rand) {
        int min = getMinPrice();
        int max = getMaxPrice();
        // Inclusive range: min 200 and max 300 give nextInt(101), so 200 to 300. max must be at
        // least min, or nextInt gets a bound below 1 and throws IllegalArgumentException.
        return min + rand.nextInt(max - min + 1);
    }
}
