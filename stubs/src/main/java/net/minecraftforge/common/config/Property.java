package net.minecraftforge.common.config;

/**
 * Stand-in for Forge's Property, written from this mod's calls: one typed entry of a
 * Configuration (B: boolean, I: integer, D: double, S: string or list of strings), with its
 * default, range and comment.
 */
public class Property {

    enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) {
            this.id = id;
        }

        static Type of(char id) {
            for (Type t : values()) {
                if (t.id == id) return t;
            }
            return STRING;
        }
    }

    final String name;
    Type type;
    final boolean isList;
    private String value;
    private String[] values;
    String defaultValue;
    String comment;
    boolean changed;

    Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
        this.defaultValue = value;
    }

    Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getString() {
        return value;
    }

    /** The value as an int; the default when it is not a whole number. */
    public int getInt() {
        return parseIntOr(value, parseIntOr(defaultValue, 0));
    }

    /** The value as a double; the default when it is not a number. */
    public double getDouble() {
        return parseDoubleOr(value, parseDoubleOr(defaultValue, 0.0));
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    boolean getBoolean() {
        if ("true".equalsIgnoreCase(value.trim())) return true;
        if ("false".equalsIgnoreCase(value.trim())) return false;
        return Boolean.parseBoolean(defaultValue);
    }

    String[] getStringList() {
        return values.clone();
    }

    void set(String newValue) {
        if (!newValue.equals(value)) {
            value = newValue;
            changed = true;
        }
    }

    void set(String[] newValues) {
        if (!java.util.Arrays.equals(newValues, values)) {
            values = newValues.clone();
            changed = true;
        }
    }

    private static int parseIntOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double parseDoubleOr(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
