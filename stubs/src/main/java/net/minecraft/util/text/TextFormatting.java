package net.minecraft.util.text;

/** Stand-in for Minecraft's TextFormatting, written from this mod's calls. */
public enum TextFormatting {
    /**
     * Only some of Minecraft's formatting codes exist here.
     */
    DARK_PURPLE('5'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f'),
    BOLD('l'),
    RESET('r');

    private final String code;

    TextFormatting(char c) {
        this.code = "\u00a7" + c;
    }

    @Override
    public String toString() {
        return code;
    }
}
