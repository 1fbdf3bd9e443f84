package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.util.text.translation.I18n;

/** Stand-in for Minecraft's TextComponentTranslation, written from this mod's calls. */
public class TextComponentTranslation extends TextComponentBase {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    private final String key;
    private final Object[] args;

    /** The key is translated whenever the text is read; args may be components. */
    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150261_e() {
        return render(false);
    }

    @Override
    String formattedOwnText() {
        return render(true);
    }

    /** %s and %n$s take the args in turn or by number, %% is a percent sign. */
    private String render(boolean formatted) {
        String pattern = I18n.func_74838_a(key);
        StringBuilder sb = new StringBuilder();
        StringBuilder piece = new StringBuilder();
        Matcher m = ARG.matcher(pattern);
        int last = 0;
        int next = 0;
        while (m.find()) {
            piece.append(pattern, last, m.start());
            last = m.end();
            if ("%".equals(m.group(2))) {
                piece.append('%');
                continue;
            }
            // Any letter after % takes an argument like s here, and a number past the arguments
            // leaves the placeholder as written, while Minecraft treats both as format errors.
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (i < 0 || i >= args.length) {
                piece.append(m.group());
            } else if (args[i] instanceof ITextComponent) {
                flush(sb, piece, formatted);
                ITextComponent c = (ITextComponent) args[i];
                sb.append(formatted ? c.func_150254_d() : c.func_150260_c());
            } else {
                piece.append(args[i]);
            }
        }
        piece.append(pattern.substring(last));
        flush(sb, piece, formatted);
        return sb.toString();
    }

    private void flush(StringBuilder sb, StringBuilder piece, boolean formatted) {
        if (piece.length() == 0) return;
        if (formatted) sb.append(piece).append(TextFormatting.RESET);
        else sb.append(piece);
        piece.setLength(0);
    }

    @Override
    public TextComponentTranslation func_150259_f() {
        Object[] copied = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            copied[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150259_f() : args[i];
        }
        return withSiblingsOf(new TextComponentTranslation(key, copied));
    }
}
