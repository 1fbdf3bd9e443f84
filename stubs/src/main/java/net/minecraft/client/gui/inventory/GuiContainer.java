package net.minecraft.client.gui.inventory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import standin.Game;

/** Stand-in for Minecraft's GuiContainer, written from this mod's calls. */
public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hoveredSlot;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** The container becomes the client player's open container; the panel is centred. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** Background layer, buttons, then the foreground layer (drawn relative to the panel). */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        hoveredSlot = slotAt(mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** Tooltip of the stack under the mouse (its name and the item's information lines). */
    protected void func_191948_b(int mouseX, int mouseY) {
        EntityPlayer player = field_146297_k.field_71439_g;
        if (hoveredSlot == null || !hoveredSlot.func_75216_d() || !player.field_71071_by.func_70445_o().func_190926_b()) {
            return;
        }
        ItemStack stack = hoveredSlot.func_75211_c();
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_82833_r());
        stack.func_77973_b().func_77624_a(stack, field_146297_k.field_71441_e, lines, new ITooltipFlag() {
        });
        func_146283_a(lines, mouseX, mouseY);
    }

    /** Buttons first; then a click on a slot: pick up / put down, or quick move with shift. */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = slotAt(mouseX, mouseY);
        if (slot != null && (mouseButton == 0 || mouseButton == 1)) {
            boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            slotClick(slot.field_75222_d, mouseButton, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        }
    }

    /** The click runs on the client container and, the same, on the server's container of that window. */
    private void slotClick(int slotId, int button, ClickType type) {
        field_147002_h.func_184996_a(slotId, button, type, field_146297_k.field_71439_g);
        int windowId = field_147002_h.field_75152_c;
        Game.get().toServer(player -> {
            if (player.field_71070_bA.field_75152_c == windowId) {
                player.field_71070_bA.func_184996_a(slotId, button, type, player);
            }
        });
    }

    private Slot slotAt(int mouseX, int mouseY) {
        int x = mouseX - field_147003_i;
        int y = mouseY - field_147009_r;
        for (Slot slot : field_147002_h.field_75151_b) {
            int dx = x - slot.field_75223_e;
            int dy = y - slot.field_75221_f;
            if (slot.func_111238_b() && dx >= -1 && dx < 17 && dy >= -1 && dy < 17) {
                return slot;
            }
        }
        return null;
    }

    /** Escape or the inventory key (E) closes through the player, which tells the server. */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E) {
            field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
