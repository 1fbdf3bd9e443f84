package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Forge's ByteBufUtils, written from this mod's calls. */
public class ByteBufUtils {
    /** UTF-8 bytes after their count as a var-int. */
    public static void writeUTF8String(ByteBuf to, String string) {
        // No length check here, unlike Forge, which rejects a string whose byte count needs more
        // than a two-byte var-int.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        // Takes a length var-int of up to five bytes, where Forge allows only two.
        int len = readVarInt(from);
        String s = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
        from.readerIndex(from.readerIndex() + len);
        return s;
    }

    /** A zero byte for null, else the compound as an unnamed root tag. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeByte(0);
            return;
        }
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        // No size cap on the tag read here, unlike Forge's PacketBuffer read, which limits it.
        if (from.getByte(from.readerIndex()) == 0) {
            from.readByte();
            return null;
        }
        try {
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Empty: a short -1; else item id (short), count (byte), metadata (short) and the stack's tag. */
    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        if (stack.func_190926_b()) {
            to.writeShort(-1);
            return;
        }
        to.writeShort(Item.func_150891_b(stack.func_77973_b()));
        to.writeByte(stack.func_190916_E());
        to.writeShort(stack.func_77960_j());
        writeTag(to, stack.func_77978_p());
    }

    public static ItemStack readItemStack(ByteBuf from) {
        int id = from.readShort();
        if (id < 0) return ItemStack.field_190927_a;
        int count = from.readByte();
        int meta = from.readShort();
        ItemStack stack = new ItemStack(Item.func_150899_d(id), count, meta);
        stack.func_77982_d(readTag(from));
        return stack;
    }

    private static void writeVarInt(ByteBuf to, int value) {
        while ((value & ~0x7F) != 0) {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    private static int readVarInt(ByteBuf from) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = from.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new IllegalArgumentException("Var-int too long");
        }
    }
}
