package net.minecraft.util;

import java.util.Locale;

/** Stand-in for Minecraft's ResourceLocation, written from this mod's calls. */
public class ResourceLocation {
    private final String domain;
    private final String path;

    /** "domain:path"; without a domain, "minecraft". */
    public ResourceLocation(String name) {
        this(domainOf(name), name.substring(name.indexOf(':') + 1));
    }

    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    private static String domainOf(String name) {
        int i = name.indexOf(':');
        // A one-character domain such as "a:b" is kept here, while Minecraft keeps "minecraft"
        // unless the colon comes at index 2 or later.
        return i > 0 ? name.substring(0, i) : "minecraft";
    }

    /** getResourcePath */
    public String func_110623_a() {
        return path;
    }

    /** getResourceDomain */
    public String func_110624_b() {
        return domain;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && domain.equals(((ResourceLocation) o).domain)
                && path.equals(((ResourceLocation) o).path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }
}
