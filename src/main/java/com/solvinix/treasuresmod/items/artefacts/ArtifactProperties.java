/*
 * Holds one number per artifact stat and builds new sets from it. add sums into this instance in
 * place, while merge, plus, with and scaledPositive build new instances and leave their inputs
 * unchanged. scaledPositive applies a scale factor to only one sign of each stat's value, with the
 * sign and the operation chosen per stat.
 */
package com.solvinix.treasuresmod.items.artefacts;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Набор свойств артефакта.
 * Значения можно масштабировать редкостью через scaledPositive.
 */
public class ArtifactProperties {

    public static final ArtifactProperties EMPTY = new ArtifactProperties();

    /**
     * At most one entry per stat; a stat with no entry reads as 0.
     */
    private final EnumMap<ArtifactStat, Double> stats = new EnumMap<>(ArtifactStat.class);

    // --- конструкторы / билдеры ---
    public ArtifactProperties() {
    }

    public ArtifactProperties add(ArtifactStat stat, double value) {
        // Sums with any existing value: add(X, 2) then add(X, 3) leaves 5. Returns this so calls
        // can be chained.
        stats.merge(stat, value, Double::sum);
        return this;
    }

    // --- геттеры ---
    public double get(ArtifactStat stat) {
        return stats.getOrDefault(stat, 0.0);
    }

    public Map<ArtifactStat, Double> all() {
        // Read-only view over the live map, so later add calls show through it.
        return Collections.unmodifiableMap(stats);
    }

    // --- статические хелперы ---
    public static ArtifactProperties merge(ArtifactProperties a, ArtifactProperties b) {
        // Sums stat by stat: a with X=1 and b with X=2, Y=4 give X=3, Y=4.
        ArtifactProperties out = new ArtifactProperties();
        a.stats.forEach(out::add);
        b.stats.forEach(out::add);
        return out;
    }

    /**
     * Возвращает копию с прибавленным значением стата.
     */
    public ArtifactProperties plus(ArtifactStat stat, double value) {
        // Unlike with, an existing value is summed: starting from X=2, plus(X, 3) gives 5 while
        // with(X, 3) gives 3.
        ArtifactProperties out = new ArtifactProperties();
        // копируем текущие
        out.stats.putAll(this.stats);
        // и прибавляем новое
        out.add(stat, value);
        return out;
    }

    public ArtifactProperties with(ArtifactStat stat, double value) {
        ArtifactProperties out = new ArtifactProperties();
        out.stats.putAll(this.stats); // копируем
        out.stats.put(stat, value);   // переписываем значение
        return out;
    }

    /**
     * Масштабирует значения редкостью:
     * IMMORTALITY — положительное делится на scale;
     * PSI, BIO, COLD, RAD, TERM — отрицательное умножается на scale;
     * остальные — положительное умножается на scale.
     * Прочие значения копируются как есть.
     */
    public ArtifactProperties scaledPositive(double scale) {
        // Example with scale 2: IMMORTALITY 4 becomes 2 and -1 stays -1; PSI -3 becomes -6 and 3
        // stays 3; any other stat 5 becomes 10 and -1 stays -1. Zero is copied unchanged in every
        // branch.
        ArtifactProperties out = new ArtifactProperties();
        for (Map.Entry<ArtifactStat, Double> entry : this.stats.entrySet()) {
            ArtifactStat stat = entry.getKey();
            double value = entry.getValue();

            // IMMORTALITY is the only stat divided by the scale, so a larger scale makes its
            // positive value smaller.
            if (stat == ArtifactStat.IMMORTALITY) {
                if(value > 0) {
                    out.add(stat, value / scale);
                } else {
                    out.add(stat, value);
                }
            } else if (stat == ArtifactStat.PSI) {
                // PSI, BIO, COLD, RAD and TERM share one rule: only negative values are
                // multiplied.
                if(value < 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            } else if (stat == ArtifactStat.BIO) {
                if(value < 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            } else if (stat == ArtifactStat.COLD) {
                if(value < 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            } else if (stat == ArtifactStat.RAD) {
                if(value < 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            } else if (stat == ArtifactStat.TERM) {
                if(value < 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            } else {
                // Every stat not named above multiplies only positive values.
                if(value > 0) {
                    out.add(stat, value * scale);
                } else {
                    out.add(stat, value);
                }
            }
        }
        return out;
    }
}
