package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.input.Mouse;

/** Stand-in for Minecraft's GuiSlot, written from this mod's calls: a scrolling list of rows. */
public abstract class GuiSlot {
    protected final Minecraft mc;
    public int field_148155_a;
    public int height;
    public int field_148153_b;
    public int field_148154_c;
    public int field_148152_e;
    protected final int slotHeight;
    protected float amountScrolled;
    private int lastClicked = -1;
    private long lastClickTime;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.field_148155_a = width;
        this.height = height;
        this.field_148153_b = top;
        this.field_148154_c = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int func_148127_b();

    protected abstract void func_148144_a(int slotIndex, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean func_148131_a(int slotIndex);

    protected abstract void func_148123_a();

    protected abstract void func_192637_a(int slotIndex, int x, int y, int rowHeight, int mouseX, int mouseY,
            float partialTicks);

    /**
     * Empty here; Minecraft's draws the options background over the band.
     */
    protected void func_148136_c(int startY, int endY, int startAlpha, int endAlpha) {
    }

    /**
     * Empty here; Minecraft's fills the list area with the options background.
     */
    protected void drawContainerBackground(Tessellator tessellator) {
    }

    /** Draws the rows that are in view (top to bottom, scrolled). */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        func_148123_a();
        clampScroll();
        drawContainerBackground(Tessellator.func_178181_a());
        for (int i = 0; i < func_148127_b(); i++) {
            int y = rowTop(i);
            if (y + slotHeight >= field_148153_b && y <= field_148154_c) {
                // Rows start at left plus 2, while Minecraft's centres a row of the list width
                // (220 by default) inside the list and also draws a scrollbar and a selection box,
                // which this stub leaves out.
                func_192637_a(i, field_148152_e + 2, y, slotHeight - 4, mouseX, mouseY, partialTicks);
            }
        }
        func_148136_c(0, field_148153_b, 255, 255);
        func_148136_c(field_148154_c, height, 255, 255);
    }

    /** One mouse event over the list: a left press selects the row under it, the wheel scrolls half a row. */
    public void func_178039_p() {
        ScaledResolution res = new ScaledResolution(mc);
        int x = Mouse.getEventX() * res.func_78326_a() / mc.field_71443_c;
        int y = res.func_78328_b() - Mouse.getEventY() * res.func_78328_b() / mc.field_71440_d - 1;
        if (x < field_148152_e || x >= field_148152_e + field_148155_a || y < field_148153_b || y >= field_148154_c) {
            return;
        }
        if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState()) {
            int offset = y - field_148153_b - 4 + (int) amountScrolled;
            int index = offset / slotHeight;
            if (offset >= 0 && index < func_148127_b()) {
                long now = System.currentTimeMillis();
                boolean doubleClick = index == lastClicked && now - lastClickTime < 250L;
                func_148144_a(index, doubleClick, x, y);
                lastClicked = index;
                lastClickTime = now;
            }
        }
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            amountScrolled += (wheel > 0 ? -1 : 1) * slotHeight / 2;
            clampScroll();
        }
    }

    private int rowTop(int index) {
        return field_148153_b + 4 - (int) amountScrolled + index * slotHeight;
    }

    private void clampScroll() {
        int max = Math.max(0, func_148127_b() * slotHeight - (field_148154_c - field_148153_b - 4));
        amountScrolled = Math.max(0, Math.min(max, amountScrolled));
    }
}
