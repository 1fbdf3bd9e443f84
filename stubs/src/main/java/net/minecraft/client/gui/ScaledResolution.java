package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft's ScaledResolution, written from this mod's calls. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int factor = 1;
        // Unlike Minecraft, this stub never lowers an odd factor when a Unicode font is in use.
        while (factor < limit && mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) {
            factor++;
        }
        this.scaledWidth = (mc.field_71443_c + factor - 1) / factor;
        this.scaledHeight = (mc.field_71440_d + factor - 1) / factor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
