/*
 * Holds one entity attribute: a base and modifiers, reduced to a value by operation order and then
 * clamped.
 */
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft's ModifiableAttributeInstance, written from this mod's calls: one attribute of one entity, its base and its modifiers. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.base = attribute.defaultValue();
    }

    public IAttribute attribute() {
        return attribute;
    }

    /**
     * Only stores the base, whereas Minecraft also flags the change for syncing.
     */
    public void setBase(double base) {
        this.base = base;
    }

    public Collection<AttributeModifier> modifiers() {
        return modifiers.values();
    }

    /** Takes the other instance's base and modifiers (the modifier objects are immutable). */
    public void copyFrom(ModifiableAttributeInstance other) {
        base = other.base;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }

    @Override
    public double func_111125_b() {
        return base;
    }

    @Override
    public double func_111126_e() {
        double added = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == 0) added += m.amount();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == 1) value += added * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == 2) value *= 1.0 + m.amount();
        return attribute.clamp(value);
    }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.id(), modifier);
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.id());
    }

    @Override
    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }
}
