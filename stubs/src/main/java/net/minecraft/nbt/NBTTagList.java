package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Minecraft's NBTTagList, written from this mod's calls. */
public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte type = 0;

    /** appendTag: a tag of another type than the list's is not added. */
    public void func_74742_a(NBTBase tag) {
        // A tag of type 0 is added here, while Minecraft logs a warning and skips an end tag; a
        // mismatched tag is dropped without Minecraft's warning.
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        tags.add(tag);
    }

    private NBTBase at(int index, int wanted) {
        return index >= 0 && index < tags.size() && type == wanted ? tags.get(index) : null;
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase t = at(index, 10);
        return t == null ? new NBTTagCompound() : (NBTTagCompound) t;
    }

    public double func_150309_d(int index) {
        NBTBase t = at(index, 6);
        return t == null ? 0.0D : ((NBTTagDouble) t).func_150286_g();
    }

    public float func_150308_e(int index) {
        NBTBase t = at(index, 5);
        return t == null ? 0.0F : ((NBTTagFloat) t).func_150288_h();
    }

    /** tagCount */
    public int func_74745_c() {
        return tags.size();
    }

    /** getTagType: the element type (0 while empty and never typed). */
    public int func_150303_d() {
        return type;
    }

    @Override
    public boolean func_82582_d() {
        return tags.isEmpty();
    }

    @Override
    public Iterator<NBTBase> iterator() {
        return tags.iterator();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.type = type;
        for (NBTBase t : tags) copy.tags.add(t.func_74737_b());
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : type);
        out.writeInt(tags.size());
        for (NBTBase t : tags) t.write(out);
    }

    static NBTTagList readList(DataInput in, int depth) throws IOException {
        NBTTagList list = new NBTTagList();
        byte id = in.readByte();
        int n = in.readInt();
        // Minecraft throws a RuntimeException here, not an IOException.
        if (id == 0 && n > 0) throw new IOException("Missing type on ListTag");
        list.type = id;
        for (int i = 0; i < n; i++) list.tags.add(NBTBase.read(id, in, depth + 1));
        return list;
    }

    @Override
    public boolean equals(Object o) {
        // Two empty lists count as equal whatever their element type, unlike Minecraft, which
        // always compares the type.
        return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags)
                && (tags.isEmpty() || type == ((NBTTagList) o).type);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) sb.append(i > 0 ? "," : "").append(tags.get(i));
        return sb.append(']').toString();
    }
}
