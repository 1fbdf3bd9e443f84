package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft's GuiButton, written from this mod's calls. */
public class GuiButton extends Gui {
    public int field_146127_k;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean visible = true;
    public int x;
    public int y;
    public int width;
    public int height;
    protected boolean hovered;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.field_146126_j = text;
    }

    /** Draws the label; the hover state follows the mouse of the last draw. */
    public void drawButton(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (!visible) {
            return;
        }
        hovered = isInside(mouseX, mouseY);
        mouseDragged(mc, mouseX, mouseY);
        int color = !field_146124_l ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
        func_73732_a(mc.field_71466_p, field_146126_j, x + width / 2, y + (height - 8) / 2, color);
    }

    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
    }

    /** True (the button is pressed) when it is enabled, visible and under the mouse. */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && visible && isInside(mouseX, mouseY);
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public boolean func_146115_a() {
        return hovered;
    }

    private boolean isInside(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
