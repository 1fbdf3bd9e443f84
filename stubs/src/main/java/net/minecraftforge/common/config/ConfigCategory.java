package net.minecraftforge.common.config;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for Forge's ConfigCategory, written from this mod's calls: the properties of one
 * category of a Configuration, with its comment and its child categories ("parent.child").
 */
public class ConfigCategory {
    final String name;
    final ConfigCategory parent;
    final Map<String, Property> properties = new TreeMap<>();
    final Map<String, ConfigCategory> children = new TreeMap<>();
    String comment;
    boolean changed;

    ConfigCategory(String name, ConfigCategory parent) {
        this.name = name;
        this.parent = parent;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** The names of the category's properties (a live view). */
    public Set<String> keySet() {
        return properties.keySet();
    }

    public Property remove(String key) {
        Property removed = properties.remove(key);
        if (removed != null) changed = true;
        return removed;
    }
}
