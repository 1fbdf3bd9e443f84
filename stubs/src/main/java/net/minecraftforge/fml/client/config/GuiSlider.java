package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/** Stand-in for Forge's GuiSlider, written from this mod's calls: a button whose value follows the mouse. */
public class GuiSlider extends GuiButton {
    private final String prefix;
    private final String suffix;
    private final double minValue;
    private final double maxValue;
    private final boolean showDecimal;
    private final boolean drawString;
    private final ISlider parent;
    /** Position along the track, 0 to 1. */
    private double sliderValue;
    private boolean dragging;

    public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix, double minValue,
            double maxValue, double currentValue, boolean showDecimal, boolean drawString, ISlider parent) {
        super(id, x, y, width, height, prefix);
        this.prefix = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.showDecimal = showDecimal;
        this.drawString = drawString;
        this.parent = parent;
        this.sliderValue = (currentValue - minValue) / (maxValue - minValue);
        updateDisplay();
    }

    public double getValue() {
        return sliderValue * (maxValue - minValue) + minValue;
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        if (!super.mousePressed(mc, mouseX, mouseY)) {
            return false;
        }
        dragging = true;
        moveTo(mouseX);
        return true;
    }

    /**
     * Forge also draws the knob here; this stub only moves the value.
     */
    @Override
    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
        if (visible && dragging) {
            moveTo(mouseX);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        dragging = false;
    }

    private void moveTo(int mouseX) {
        sliderValue = Math.max(0.0D, Math.min(1.0D, (mouseX - (x + 4)) / (double) (width - 8)));
        updateDisplay();
        if (parent != null) {
            parent.onChangeSliderValue(this);
        }
    }

    /** Whole numbers unless decimals are shown: the value snaps to them. */
    private void updateDisplay() {
        String shown;
        if (showDecimal) {
            // The full double is shown; Forge trims it to one decimal by default.
            shown = String.valueOf(getValue());
        } else {
            long rounded = Math.round(getValue());
            sliderValue = (rounded - minValue) / (maxValue - minValue);
            shown = String.valueOf(rounded);
        }
        // With drawString false the label keeps the prefix; Forge blanks it.
        if (drawString) {
            field_146126_j = prefix + shown + suffix;
        }
    }

    public interface ISlider {
        void onChangeSliderValue(GuiSlider slider);
    }
}
