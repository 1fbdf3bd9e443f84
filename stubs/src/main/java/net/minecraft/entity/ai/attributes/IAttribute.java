package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft's IAttribute, written from this mod's calls. */
public interface IAttribute {
    /** The name an entity's attribute map and saved data know it by. */
    String name();

    /** The base value of a new instance. */
    double defaultValue();

    /** The value brought into the attribute's range. */
    double clamp(double value);
}
