package net.minecraft.util.text;

import java.util.List;

/** Stand-in for Minecraft's ITextComponent, written from this mod's calls. */
public interface ITextComponent {
    /** appendText */
    ITextComponent func_150258_a(String text);

    /** appendSibling */
    ITextComponent func_150257_a(ITextComponent component);

    /** getUnformattedComponentText: this component's own text */
    String func_150261_e();

    /** getUnformattedText: own text and the siblings' */
    String func_150260_c();

    /** getFormattedText: each non-empty part followed by a reset code */
    String func_150254_d();

    /** getSiblings */
    List<ITextComponent> func_150253_a();

    /** createCopy */
    ITextComponent func_150259_f();
}
