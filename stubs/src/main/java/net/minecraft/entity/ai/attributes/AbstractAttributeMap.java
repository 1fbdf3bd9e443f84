package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

/** Stand-in for Minecraft's AbstractAttributeMap, written from this mod's calls: an entity's attributes by name. */
public class AbstractAttributeMap {
    private final Map<String, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    /** getAttributeInstance: null when the entity does not have the attribute */
    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute.name());
    }

    /** registerAttribute: a new instance with the attribute's default base */
    public ModifiableAttributeInstance func_111150_b(IAttribute attribute) {
        if (instances.containsKey(attribute.name())) throw new IllegalArgumentException("Attribute is already registered!");
        ModifiableAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        instances.put(attribute.name(), instance);
        return instance;
    }

    public Collection<ModifiableAttributeInstance> instances() {
        return instances.values();
    }

    @Nullable
    public ModifiableAttributeInstance byName(String name) {
        return instances.get(name);
    }
}
