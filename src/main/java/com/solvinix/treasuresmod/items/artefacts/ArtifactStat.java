/*
 * Describes each stat an artifact can carry: a localization key, a printf-style pattern for
 * tooltip text, whether it counts as an infection, base bounds and a display multiplier.
 * formatValue and getColor both branch on the infection flag, so the same number reads and colours
 * differently for the two groups. Every constant here passes a display scale of 1 and bounds of
 * minus and plus Double.MAX_VALUE.
 */
package com.solvinix.treasuresmod.items.artefacts;

import net.minecraft.util.text.TextFormatting;

public enum ArtifactStat {
    // Основные характеристики
    MOVE_SPEED_PERCENT("stat.move_speed_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    MAX_HEALTH("stat.max_health", "%.1f", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    DAMAGE("stat.damage", "%.1f", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    DAMAGE_RESIST_PERCENT("stat.damage_resist_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    ARMOR("stat.armor", "%.1f", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    KNOCKBACK_RESISTANCE("stat.knockback_resistance", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    THORNS("stat.thorns", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    REGEN("stat.regen", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    REGEN_AMOUNT("stat.regen_amount", "%.1f", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    HASTE("stat.haste", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    ARMOR_PERCENT("stat.armor_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    MAX_HEALTH_PERCENT("stat.max_health_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    DAMAGE_PERCENT("stat.damage_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    FIRE_RES("stat.fire_res", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    FALL_RES("stat.fall_res", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    /**
     * The trailing s in the pattern prints seconds, e.g. 3 becomes "+3.0s" through formatValue.
     */
    IMMORTALITY("stat.immortality", "%.1fs", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    JUMP_HEIGHT_PERCENT("stat.jump_height_percent", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    ATTACK_SPEED("stat.attack_speed", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    LUCK("stat.luck", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    MOB_LOOT("stat.mob_loot", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    HUNGER_RESTORE("stat.hunger_restore", "%.1f%%", false, -Double.MAX_VALUE, Double.MAX_VALUE, 1),

    // Инфекции
    COLD("stat.cold", "%+.1f", true, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    /**
     * Infection patterns use %+ so the formatter writes the sign itself, including "+0.0" for
     * zero, instead of formatValue prepending one.
     */
    RAD("stat.rad", "%+.1f", true, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    BIO("stat.bio", "%+.1f", true, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    TERM("stat.term", "%+.1f", true, -Double.MAX_VALUE, Double.MAX_VALUE, 1),
    PSI("stat.psi", "%+.1f", true, -Double.MAX_VALUE, Double.MAX_VALUE, 1);

    private final String translationKey;
    private final String formatPattern;
    private final boolean infection;
    /**
     * Read back by ArtifactUpgrades.minPossibleWithoutLevel and maxPossibleWithoutLevel to build
     * the widest stat range for every constant.
     */
    private final double baseMin;
    private final double baseMax;
    /**
     * Applied only to the text in formatValue; getColor tests the unscaled value.
     */
    private final double displayScale;

    /** Конструктор с базовыми min/max (displayScale = 1.0) */
    private ArtifactStat(String translationKey, String formatPattern, boolean infection,
                         double baseMin, double baseMax) {
        // Fills in a display scale of 1.0, so values are shown as stored.
        this(translationKey, formatPattern, infection, baseMin, baseMax, 1.0);
    }

    /** Конструктор с displayScale */
    private ArtifactStat(String translationKey, String formatPattern, boolean infection,
                         double baseMin, double baseMax, double displayScale) {
        this.translationKey = translationKey;
        this.formatPattern = formatPattern;
        this.infection = infection;
        this.baseMin = baseMin;
        this.baseMax = baseMax;
        this.displayScale = displayScale;
    }

    /** Ключ локализации */
    public String getTranslationKey() {
        return translationKey;
    }

    /** Отформатированное значение с учётом displayScale и знака */
    public String formatValue(double value) {
        double displayed = value * displayScale;
        if (infection) {
            // String.format uses the default locale, so the decimal separator may print as a
            // comma.
            return String.format(formatPattern, displayed);
        } else {
            // A plus is prepended only for strictly positive values; negatives already get a minus
            // from the formatter and zero gets no sign, so 12.5 gives "+12.5%", -4 gives "-4.0%"
            // and 0 gives "0.0%".
            String sign = displayed > 0 ? "+" : "";
            return sign + String.format(formatPattern, displayed);
        }
    }

    public boolean isInfection() {
        return infection;
    }

    public double getBaseMin() {
        return baseMin;
    }

    public double getBaseMax() {
        return baseMax;
    }

    /** Цвет текста в зависимости от знака */
    public TextFormatting getColor(double value) {
        // Zero is grey for every stat, checked before the infection branch.
        if (value == 0) return TextFormatting.GRAY;
        if (infection) {
            // For infections the colours are reversed: a positive value is red and a negative one
            // green, so RAD +2 is red while DAMAGE +2 is green.
            return value > 0 ? TextFormatting.RED : TextFormatting.GREEN;
        } else {
            return value > 0 ? TextFormatting.GREEN : TextFormatting.RED;
        }
    }
}
