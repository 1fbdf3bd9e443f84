/*
 * toString here gives the plain text, while Minecraft prints a debug form.
 */
package net.minecraft.util.text;

/** Stand-in for Minecraft's TextComponentString, written from this mod's calls. */
public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public TextComponentString func_150259_f() {
        return withSiblingsOf(new TextComponentString(text));
    }
}
