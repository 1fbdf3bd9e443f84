package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's TextComponentBase, written from this mod's calls. */
public abstract class TextComponentBase implements ITextComponent {
    private final List<ITextComponent> siblings = new ArrayList<ITextComponent>();

    @Override
    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new TextComponentString(text));
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent c : siblings) sb.append(c.func_150260_c());
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        // No style code comes before each part here, since this stub has no styles, while
        // Minecraft writes each part's formatting code ahead of its text.
        StringBuilder sb = new StringBuilder(formattedOwnText());
        for (ITextComponent c : siblings) sb.append(c.func_150254_d());
        return sb.toString();
    }

    String formattedOwnText() {
        String text = func_150261_e();
        return text.isEmpty() ? "" : text + TextFormatting.RESET;
    }

    /** gives the copy of the component itself copies of the siblings */
    <T extends TextComponentBase> T withSiblingsOf(T copy) {
        for (ITextComponent c : siblings) copy.func_150257_a(c.func_150259_f());
        return copy;
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
