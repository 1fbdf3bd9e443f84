package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * Stand-in host: the player's keyboard and mouse. Positions are scaled GUI coordinates. With a screen open, events go
 * to the screen; without one, keys and mouse buttons drive the key bindings (mouse button b is key code -100 + b).
 */
public final class Input {
    /** LWJGL state read by org.lwjgl.input.Keyboard and Mouse. */
    public static final Set<Integer> keysDown = new HashSet<>();
    public static int eventKey;
    public static char eventChar;
    public static boolean eventKeyState;
    public static int eventX;
    public static int eventY;
    public static int eventWheel;
    public static int eventButton = -1;
    public static boolean eventButtonState;

    private static int mouseX;
    private static int mouseY;
    private static final Set<Integer> releaseAfterTick = new HashSet<>();

    private Input() {
    }

    public static void pressKey(int keyCode, char typedChar) {
        keysDown.add(keyCode);
        keyEvent(keyCode, typedChar, true);
    }

    public static void releaseKey(int keyCode) {
        keysDown.remove(keyCode);
        keyEvent(keyCode, '\0', false);
    }

    private static void keyEvent(int keyCode, char typedChar, boolean down) {
        eventKey = keyCode;
        eventChar = typedChar;
        eventKeyState = down;
        GuiScreen screen = mc().field_71462_r;
        if (screen != null) {
            try {
                screen.handleKeyboardInput();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            KeyBinding.setKeyState(keyCode, down);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
    }

    /** A press and release at (x, y). Without a screen the button's binding stays down through the next client tick. */
    public static void mouseClick(int x, int y, int button) {
        boolean screen = mc().field_71462_r != null;
        mouseDown(x, y, button);
        if (screen) {
            mouseUp(x, y, button);
        } else {
            releaseAfterTick.add(button);
        }
    }

    public static void mouseDown(int x, int y, int button) {
        mouseEvent(x, y, button, true, 0);
    }

    public static void mouseUp(int x, int y, int button) {
        mouseEvent(x, y, button, false, 0);
    }

    /** Moves the mouse (a drag while a button is down). */
    public static void mouseMove(int x, int y) {
        mouseEvent(x, y, -1, false, 0);
    }

    /** Turns the wheel at the mouse position (positive: away from the user). */
    public static void scroll(int dwheel) {
        mouseEvent(mouseX, mouseY, -1, false, dwheel);
    }

    /** Clicks the centre of the open screen's visible button with that label. */
    public static void clickButton(String label) {
        GuiScreen screen = mc().field_71462_r;
        if (screen != null) {
            for (GuiButton button : screen.buttons()) {
                if (button.visible && label.equals(button.field_146126_j)) {
                    mouseClick(button.x + button.width / 2, button.y + button.height / 2, 0);
                    return;
                }
            }
        }
        throw new IllegalStateException("no button \"" + label + "\" on " + screen);
    }

    private static void mouseEvent(int x, int y, int button, boolean down, int wheel) {
        Minecraft mc = mc();
        ScaledResolution res = new ScaledResolution(mc);
        mouseX = x;
        mouseY = y;
        eventX = x * mc.field_71443_c / res.func_78326_a();
        eventY = mc.field_71440_d - y * mc.field_71440_d / res.func_78328_b() - 1;
        eventButton = button;
        eventButtonState = down;
        eventWheel = wheel;
        GuiScreen screen = mc.field_71462_r;
        if (screen != null) {
            try {
                screen.func_146274_d();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else if (button != -1) {
            KeyBinding.setKeyState(button - 100, down);
        }
    }

    static int mouseX() {
        return mouseX;
    }

    static int mouseY() {
        return mouseY;
    }

    /** Ends the clicks made without a screen once a client tick has seen them. */
    static void afterTick() {
        for (int button : releaseAfterTick) {
            mouseUp(mouseX, mouseY, button);
        }
        releaseAfterTick.clear();
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }
}
