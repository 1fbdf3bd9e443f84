package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

/** Stand-in for Minecraft's RangedAttribute, written from this mod's calls: an attribute whose value stays in [min, max]. */
public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double min;
    private final double max;

    public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double min, double max) {
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default value must lie within the range");
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    /** setDescription (shown nowhere) */
    public RangedAttribute func_111117_a(String description) {
        return this;
    }

    /** setShouldWatch: clients get every attribute here anyway */
    public RangedAttribute func_111112_a(boolean watched) {
        return this;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public double defaultValue() {
        return defaultValue;
    }

    @Override
    public double clamp(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
