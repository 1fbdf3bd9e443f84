package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for Minecraft's CompressedStreamTools, written from this mod's calls. */
public class CompressedStreamTools {
    /** readCompressed: a gzip stream holding one named root compound. */
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        try {
            return func_74794_a(data);
        } finally {
            data.close();
        }
    }

    /** writeCompressed */
    public static void func_74799_a(NBTTagCompound compound, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        try {
            func_74800_a(compound, data);
        } finally {
            data.close();
        }
    }

    /** read: the root tag must be a compound (its name is ignored). */
    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return NBTTagCompound.readCompound(in, 0);
    }

    /** write: the compound as an unnamed root tag. */
    public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        compound.write(out);
    }

    /** write(compound, File): uncompressed, as the game does. */
    public static void func_74795_b(NBTTagCompound compound, File file) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        try {
            func_74800_a(compound, out);
        } finally {
            out.close();
        }
    }

    /** read(File): null when the file does not exist. */
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            return func_74794_a(in);
        } finally {
            in.close();
        }
    }
}
