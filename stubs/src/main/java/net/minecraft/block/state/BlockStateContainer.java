package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** Stand-in for Minecraft's BlockStateContainer, written from this mod's calls: every state of a block, one per combination of property values. */
public class BlockStateContainer {
    private final List<IBlockState> states = new ArrayList<>();

    /**
     * Properties are combined here in the order given and are not checked; Minecraft sorts them by
     * name and rejects invalid names and properties with fewer than two values.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> combo : combos) states.add(new State(block, combo, this));
    }

    /** getBaseState: the first state (each property at its first value). */
    public IBlockState func_177621_b() {
        return states.get(0);
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;
        private final BlockStateContainer owner;

        State(Block block, Map<IProperty<?>, Comparable<?>> values, BlockStateContainer owner) {
            this.block = block;
            this.values = Collections.unmodifiableMap(values);
            this.owner = owner;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        /** isFullBlock: a block of an opaque material. */
        @Override
        public boolean func_185913_b() {
            // Minecraft asks the block's isFullBlock instead of reading the material's opacity.
            return func_185904_a().func_76218_k();
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
            for (IBlockState s : owner.states) {
                Map<IProperty<?>, Comparable<?>> other = ((State) s).values;
                boolean same = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    Object want = e.getKey() == property ? value : e.getValue();
                    if (!want.equals(other.get(e.getKey()))) same = false;
                }
                if (same) return s;
            }
            throw new IllegalStateException("No state " + property + "=" + value + " in " + this);
        }

        @Override
        public String toString() {
            // Here the values print in map braces, while Minecraft lists them in square brackets.
            return block.getRegistryName() + (values.isEmpty() ? "" : values.toString());
        }
    }
}
