package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NBTBase, written from this mod's calls. */
public abstract class NBTBase {
    /** The tag's type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int[]. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte id, DataInput in, int depth) throws IOException {
        // Minecraft throws a RuntimeException past this depth, not an IOException.
        if (depth > 512) throw new IOException("NBT nested too deep");
        switch (id) {
            case 1: return new NBTTagByte(in.readByte());
            case 2: return new NBTTagShort(in.readShort());
            case 3: return new NBTTagInt(in.readInt());
            case 4: return new NBTTagLong(in.readLong());
            case 5: return new NBTTagFloat(in.readFloat());
            case 6: return new NBTTagDouble(in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9: return NBTTagList.readList(in, depth);
            case 10: return NBTTagCompound.readCompound(in, depth);
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new NBTTagIntArray(a);
            }
            // Byte and long arrays (types 7 and 12), which Minecraft reads, fail here.
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }
}
