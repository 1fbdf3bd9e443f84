package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

/** Stand-in for Minecraft's GuiTextField, written from this mod's calls: a one-line text box with a cursor. */
public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.height = height;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146178_a() {
    }

    /** Typing while focused: backspace, delete, cursor keys, or a printable character (up to the max length). */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            if (cursor > 0) {
                text = text.substring(0, cursor - 1) + text.substring(cursor);
                cursor--;
            }
        } else if (keyCode == Keyboard.KEY_DELETE) {
            if (cursor < text.length()) {
                text = text.substring(0, cursor) + text.substring(cursor + 1);
            }
        } else if (keyCode == Keyboard.KEY_LEFT) {
            cursor = Math.max(0, cursor - 1);
        } else if (keyCode == Keyboard.KEY_RIGHT) {
            cursor = Math.min(text.length(), cursor + 1);
        } else if (keyCode == Keyboard.KEY_HOME) {
            cursor = 0;
        } else if (keyCode == Keyboard.KEY_END) {
            cursor = text.length();
        } else if (typedChar >= ' ' && typedChar != '\u00a7' && typedChar != 127) {
            if (text.length() < maxLength) {
                text = text.substring(0, cursor) + typedChar + text.substring(cursor);
                cursor++;
            }
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        // Only the text is drawn, with no border, background or cursor, and no scrolling to the
        // cursor as in Minecraft's.
        font.func_175063_a(text, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
