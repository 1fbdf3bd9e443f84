/*
 * In this stub, properties are equal only when they are the same object, and toString gives only
 * the name; Minecraft compares properties by name and values.
 */
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.EnumFacing;

/** Stand-in for Minecraft's PropertyDirection, written from this mod's calls: a facing property. */
public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;
    private final List<EnumFacing> values;

    protected PropertyDirection(String name, List<EnumFacing> values) {
        this.name = name;
        this.values = Collections.unmodifiableList(values);
    }

    /** create: the facings the filter accepts. */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> values = new ArrayList<>();
        for (EnumFacing f : EnumFacing.values()) {
            if (filter.apply(f)) values.add(f);
        }
        return new PropertyDirection(name, values);
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return values;
    }

    @Override
    public Class<EnumFacing> func_177699_b() {
        return EnumFacing.class;
    }

    @Override
    public String toString() {
        return name;
    }
}
