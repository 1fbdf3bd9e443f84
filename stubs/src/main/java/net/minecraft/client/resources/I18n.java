package net.minecraft.client.resources;

import java.util.IllegalFormatException;

/** Stand-in for Minecraft's I18n (client.resources), written from this mod's calls. */
public class I18n {
    /** format: the key's English text formatted with the args; the key itself when untranslated */
    public static String func_135052_a(String key, Object... args) {
        String s = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }
}
