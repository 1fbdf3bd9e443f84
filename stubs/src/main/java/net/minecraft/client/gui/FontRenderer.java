package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import standin.ClientLoop;

/** Stand-in for Minecraft's FontRenderer, written from this mod's calls: draws record the text (6 px a char). */
public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78276_b(String text, int x, int y, int color) {
        return draw(text, x);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return draw(text, (int) x);
    }

    private int draw(String text, int x) {
        if (text == null) {
            return 0;
        }
        if (!text.isEmpty()) {
            ClientLoop.recordText(text);
        }
        return x + func_78256_a(text);
    }

    /** Width in pixels: 6 a character; formatting codes take no room. */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** Splits the text at line breaks and wraps it at spaces (or anywhere for long words) to the width. */
    public List<String> func_78271_c(String text, int wrapWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (func_78256_a(joined) <= wrapWidth) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.add(line);
                }
                line = word;
                while (func_78256_a(line) > wrapWidth && line.length() > 1) {
                    int cut = Math.max(1, wrapWidth / 6);
                    lines.add(line.substring(0, cut));
                    line = line.substring(cut);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
