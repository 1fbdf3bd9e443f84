package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import standin.ModLoader;

/**
 * Stand-in for Forge's ConfigManager, written from this mod's calls. sync(modid, type) keeps
 * each @Config class of that mod in step with its file: the first sync reads the file into the
 * fields (adding missing entries with the fields' values); later syncs copy properties changed
 * through the Configuration into the fields and the other fields' values into the file. The file
 * is saved when anything changed.
 */
public class ConfigManager {
    private static final Map<String, Configuration> CONFIGS = new HashMap<>();
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    public static void sync(String modid, Config.Type type) {
        for (Class<?> c : ModLoader.modClasses()) {
            Config cfg = c.getAnnotation(Config.class);
            if (cfg == null || !cfg.modid().equals(modid) || cfg.type() != type) continue;
            File file = new File(ModLoader.configDir(), (cfg.name().isEmpty() ? modid : cfg.name()) + ".cfg");
            String key = file.getAbsolutePath();
            boolean loading = !CONFIGS.containsKey(key);
            if (loading) CONFIGS.put(key, new Configuration(file));
            Configuration conf = CONFIGS.get(key);
            try {
                // Forge takes this category name from the annotation's category(), which defaults
                // to "general". The stub Config has no such member, so it is always "general"
                // here.
                sync(conf, c, null, "general", loading);  // the category that holds the class's own fields
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (conf.hasChanged()) conf.save();
        }
    }

    private static void sync(Configuration conf, Class<?> cls, Object instance, String category, boolean loading)
            throws IllegalAccessException {
        for (Field f : cls.getDeclaredFields()) {
            int mods = f.getModifiers();
            if (!Modifier.isPublic(mods) || Modifier.isStatic(mods) != (instance == null) || f.isSynthetic()) continue;
            f.setAccessible(true);
            String name = f.getName();
            Config.Comment commented = f.getAnnotation(Config.Comment.class);
            String comment = commented == null ? "" : String.join("\n", commented.value());
            Class<?> t = f.getType();
            Object current = f.get(instance);
            Property.Type ptype = typeOf(t);
            if (ptype == null && t != String[].class) {
                // Forge also syncs Map fields, as categories of entries, and primitive arrays, as
                // list properties. Here such fields never reach the file and are never set from
                // it.
                if (t.isArray() || t.isInterface() || current == null) continue;  // maps and other arrays are not kept
                ConfigCategory sub = conf.getCategory(category + "." + name);
                if (!comment.isEmpty()) sub.setComment(comment);
                sync(conf, current.getClass(), current, category + "." + name, loading);
                continue;
            }
            if (Modifier.isFinal(mods) && instance == null) continue;
            if (t == String[].class) {
                if (!DEFAULTS.containsKey(f)) DEFAULTS.put(f, ((String[]) current).clone());
                String[] def = (String[]) DEFAULTS.get(f);
                Property p = conf.propList(category, name, def);
                p.comment = comment + " [default: " + java.util.Arrays.toString(def) + "]";
                if (loading || p.changed) f.set(instance, p.getStringList());
                else p.set((String[]) current);
                continue;
            }
            if (!DEFAULTS.containsKey(f)) DEFAULTS.put(f, text(current));
            String def = (String) DEFAULTS.get(f);
            Property p = conf.prop(category, name, ptype, def);
            Config.RangeDouble rd = f.getAnnotation(Config.RangeDouble.class);
            String range = rd != null ? "range: " + rd.min() + " ~ " + rd.max() + ", " : "";
            p.comment = comment + " [" + range + "default: " + def + "]";
            if (loading || p.changed) f.set(instance, value(p, t, current, rd));
            else p.set(text(current));
        }
    }

    private static Property.Type typeOf(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) return Property.Type.BOOLEAN;
        if (t == int.class || t == Integer.class) return Property.Type.INTEGER;
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return Property.Type.DOUBLE;
        if (t == String.class || t.isEnum()) return Property.Type.STRING;
        return null;
    }

    private static String text(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }

    /** The property's value as the field's type, inside the field's range. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Property p, Class<?> t, Object current, Config.RangeDouble rd) {
        if (t == boolean.class || t == Boolean.class) return p.getBoolean();
        if (t == int.class || t == Integer.class) return p.getInt();
        if (t == String.class) return p.getString();
        if (t.isEnum()) {
            try {
                return Enum.valueOf((Class<Enum>) t, p.getString().trim());
            } catch (IllegalArgumentException e) {
                return current;
            }
        }
        double v = p.getDouble();
        if (rd != null) v = Math.max(rd.min(), Math.min(rd.max(), v));
        return t == float.class || t == Float.class ? (Object) (float) v : (Object) v;
    }
}
