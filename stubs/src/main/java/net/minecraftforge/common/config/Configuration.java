package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Forge's Configuration, written from this mod's calls: a .cfg file of categories
 * ("name { ... }", nested for dotted names) holding typed properties ("I:name=5", "S:list <
 * ... >"). Reading a property that is missing adds it with its default; getInt and getFloat give
 * values outside their range back clamped. Comments are written, not read.
 */
public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<>();
    private boolean changed;

    /** Reads the file at once when it exists. */
    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        if (file.exists()) {
            try {
                parse(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + file, e);
            }
        }
        clearChanged();
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (ConfigCategory c : categories.values()) {
            if (c.parent == null) write(out, c, "");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        clearChanged();
    }

    /** True when something was added, removed or set since the last load or save. */
    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory c : categories.values()) {
            if (c.changed) return true;
            for (Property p : c.properties.values()) {
                if (p.changed) return true;
            }
        }
        return false;
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    /** The category of that (dotted) name, made with its parents when missing. */
    public ConfigCategory getCategory(String category) {
        ConfigCategory c = categories.get(category);
        if (c == null) {
            int dot = category.lastIndexOf('.');
            ConfigCategory parent = dot < 0 ? null : getCategory(category.substring(0, dot));
            c = new ConfigCategory(dot < 0 ? category : category.substring(dot + 1), parent);
            if (parent != null) parent.children.put(c.name, c);
            categories.put(category, c);
            changed = true;
        }
        return c;
    }

    public void addCustomCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
    }

    public Property get(String category, String key, String defaultValue) {
        return prop(category, key, Property.Type.STRING, defaultValue);
    }

    public Property get(String category, String key, int defaultValue) {
        return prop(category, key, Property.Type.INTEGER, Integer.toString(defaultValue));
    }

    public Property get(String category, String key, double defaultValue) {
        return prop(category, key, Property.Type.DOUBLE, Double.toString(defaultValue));
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = prop(category, name, Property.Type.INTEGER, Integer.toString(defaultValue));
        p.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        int v = p.getInt();
        return v < minValue ? minValue : (v > maxValue ? maxValue : v);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property p = prop(category, name, Property.Type.STRING, Float.toString(defaultValue));
        p.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        float v;
        try {
            v = Float.parseFloat(p.getString().trim());
        } catch (RuntimeException e) {
            v = defaultValue;
        }
        return v < minValue ? minValue : (v > maxValue ? maxValue : v);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property p = prop(category, name, Property.Type.BOOLEAN, Boolean.toString(defaultValue));
        p.comment = comment + " [default: " + defaultValue + "]";
        return p.getBoolean();
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        Property p = prop(category, name, Property.Type.STRING, defaultValue);
        p.comment = comment + " [default: " + defaultValue + "]";
        return p.getString();
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        Property p = propList(category, name, defaultValues);
        p.comment = comment + " [default: " + Arrays.toString(defaultValues) + "]";
        return p.getStringList();
    }

    /** The single-valued property of that type, added with the default when missing; a property of another kind is converted, keeping its text. */
    Property prop(String category, String key, Property.Type type, String defaultValue) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.properties.get(key);
        if (p == null || p.isList || p.type != type) {
            String value = p == null ? defaultValue : p.isList ? String.join(",", p.getStringList()) : p.getString();
            p = new Property(key, value, type);
            p.changed = true;
            cat.properties.put(key, p);
        }
        p.defaultValue = defaultValue;
        return p;
    }

    /** The string-list property, added with the defaults when missing. */
    Property propList(String category, String key, String[] defaultValues) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.properties.get(key);
        if (p == null || !p.isList) {
            p = new Property(key, p == null ? defaultValues : new String[] {p.getString()}, Property.Type.STRING);
            p.changed = true;
            cat.properties.put(key, p);
        }
        return p;
    }

    private void clearChanged() {
        changed = false;
        for (ConfigCategory c : categories.values()) {
            c.changed = false;
            for (Property p : c.properties.values()) p.changed = false;
        }
    }

    private void parse(List<String> lines) {
        Deque<String> open = new ArrayDeque<>();
        List<String> comment = new ArrayList<>();  // the "#" lines just above a category or property
        Property list = null;
        List<String> listValues = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) {
                    list.set(listValues.toArray(new String[0]));
                    list = null;
                } else {
                    listValues.add(line);
                }
                continue;
            }
            if (line.startsWith("#")) {
                // Forge skips '#' lines when loading. Here they are kept and become the comment of
                // the next category or property, so they survive a save unless a later call sets
                // another comment.
                comment.add(line.startsWith("# ") ? line.substring(2) : line.substring(1));
                continue;
            }
            String note = comment.isEmpty() ? null : String.join("\n", comment);
            comment.clear();
            // An unmatched '}' and a property line outside any category are ignored here. Forge
            // throws a RuntimeException for both, reporting a corrupt file or a name with no
            // scope.
            if (line.equals("}")) {
                if (!open.isEmpty()) open.pop();
            } else if (line.endsWith("{")) {
                String name = unquote(line.substring(0, line.length() - 1).trim());
                open.push(open.isEmpty() ? name : open.peek() + "." + name);
                getCategory(open.peek()).comment = note;
            } else if (line.length() > 2 && line.charAt(1) == ':' && !open.isEmpty()) {
                String rest = line.substring(2);
                int at = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : 0;
                while (at > 0 && at < rest.length() && rest.charAt(at) == ' ') at++;
                if (at == 0) {
                    int eq = rest.indexOf('=');
                    int lt = rest.indexOf('<');
                    at = eq < 0 ? lt : (lt < 0 ? eq : Math.min(eq, lt));
                }
                if (at <= 0 || at >= rest.length()) continue;
                String name = unquote(rest.substring(0, at).trim());
                Property.Type type = Property.Type.of(line.charAt(0));
                Property p = rest.charAt(at) == '<' ? new Property(name, new String[0], type) : new Property(name, rest.substring(at + 1), type);
                p.comment = note;
                getCategory(open.peek()).properties.put(name, p);
                if (rest.charAt(at) == '<') {
                    list = p;
                    listValues = new ArrayList<>();
                }
            }
        }
    }

    private static void write(StringBuilder out, ConfigCategory c, String pad) {
        // Forge frames each category's name and comment in a box of '#' lines. This writes only
        // the comment lines.
        writeComment(out, c.comment, pad);
        out.append(pad).append(quote(c.name)).append(" {\n");
        String in = pad + "    ";
        boolean first = true;
        for (Property p : c.properties.values()) {
            if (!first) out.append('\n');
            first = false;
            writeComment(out, p.comment, in);
            out.append(in).append(p.type.id).append(':').append(quote(p.name));
            if (p.isList) {
                out.append(" <\n");
                for (String v : p.getStringList()) out.append(in).append("    ").append(v).append('\n');
                out.append(in).append(" >\n");
            } else {
                out.append('=').append(p.getString()).append('\n');
            }
        }
        for (ConfigCategory child : c.children.values()) {
            if (!first) out.append('\n');
            first = false;
            write(out, child, in);
        }
        out.append(pad).append("}\n");
        if (pad.isEmpty()) out.append('\n');
    }

    private static void writeComment(StringBuilder out, String comment, String pad) {
        if (comment == null || comment.trim().isEmpty()) return;
        for (String line : comment.trim().split("\n")) out.append(pad).append("# ").append(line).append('\n');
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9._-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
