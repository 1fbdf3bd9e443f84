package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Stand-in for Minecraft's GuiScreen, written from this mod's calls. */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    private GuiButton selectedButton;
    private int eventButton = -1;
    private long lastMouseEvent;

    /** Opening: takes the client and the scaled screen size, then initGui runs. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public List<GuiButton> buttons() {
        return field_146292_n;
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            field_146292_n.get(i).drawButton(field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    /** A left click on an enabled button under the mouse reaches actionPerformed. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) {
            return;
        }
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton button = field_146292_n.get(i);
            if (button.mousePressed(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                func_146284_a(button);
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /** One mouse event (see org.lwjgl.input.Mouse): press, release, or a move while a button is held. */
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            lastMouseEvent = System.currentTimeMillis();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        } else if (eventButton != -1 && lastMouseEvent > 0L) {
            func_146273_a(x, y, eventButton, System.currentTimeMillis() - lastMouseEvent);
        }
    }

    /** One keyboard event (see org.lwjgl.input.Keyboard): a press reaches keyTyped. */
    public void handleKeyboardInput() throws IOException {
        // Only key presses reach the key handler here; Minecraft's also passes printable
        // characters that come with key code 0, pressed or not.
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    /**
     * Empty here; Minecraft's draws a dark gradient over the world, or the options background when
     * there is no world.
     */
    public void func_146276_q_() {
    }

    /** Tooltip: each line is drawn through the font renderer. */
    public void func_146283_a(List<String> lines, int x, int y) {
        // Only the text is drawn; Minecraft's also draws a background box, leaves an extra gap
        // under the first line and moves the tooltip to stay inside the screen.
        for (int i = 0; i < lines.size(); i++) {
            field_146289_q.func_175063_a(lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }
}
