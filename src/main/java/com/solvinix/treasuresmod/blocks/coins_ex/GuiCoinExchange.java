/*
 * Client screen for withdrawing coins: a digit-only text field holds the amount, and four buttons
 * each send a PacketWithdrawCoins whose mode matches the button. The balance read from the
 * player's coin capability at init is cached for clamping input, while the foreground drawing
 * re-reads the capability every frame. updateBalance refreshes the cached copy, and the server
 * handler clamps the amount again before paying out.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiCoinExchange extends GuiContainer {
    private static final ResourceLocation BG =
            new ResourceLocation("treasuresmod", "textures/gui/coin_exchange.png");

    private GuiTextField amountField;
    private final EntityPlayer player;
    /**
     * Cached copy used only for clamping; it can lag behind the capability until updateBalance
     * runs.
     */
    private int balance;

    public GuiCoinExchange(EntityPlayer player) {
        super(new ContainerCoinExchange(player.field_71071_by));
        this.player = player;
        this.field_146999_f = 176;
        this.field_147000_g = 110;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);

        PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        // A missing capability gives 0, so every typed or sent amount clamps to 0.
        balance = cap != null ? cap.getCoins() : 0;

        amountField = new GuiTextField(0, this.field_146289_q, 10, 30, 80, 16);
        // Nine digits cap the input at 999999999, which still fits an int, so typing alone cannot
        // make parseInt overflow.
        amountField.func_146203_f(9);
        amountField.func_146195_b(true);
        amountField.func_146180_a("");

        // Cleared first so a repeated init does not stack duplicate buttons.
        this.field_146292_n.clear();
        // Button IDs double as the selector in the click handler; 99 stands for All.
        this.field_146292_n.add(new GuiButton(1,   this.field_147003_i + 10,  this.field_147009_r + 60, 30, 20, "1"));
        this.field_146292_n.add(new GuiButton(5,   this.field_147003_i + 45,  this.field_147009_r + 60, 30, 20, "5"));
        this.field_146292_n.add(new GuiButton(10,  this.field_147003_i + 80,  this.field_147009_r + 60, 30, 20, "10"));
        this.field_146292_n.add(new GuiButton(99,  this.field_147003_i + 115, this.field_147009_r + 60, 30, 20, "All"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        int value = parseAmount();
        switch (button.field_146127_k) {
            case 1:  send(value, PacketWithdrawCoins.Mode.ONE); break;
            case 5:  send(value, PacketWithdrawCoins.Mode.FIVE); break;
            case 10: send(value, PacketWithdrawCoins.Mode.TEN); break;
            // All sends 0 because the server takes the whole balance in MAX mode and ignores the
            // amount.
            case 99: send(0,     PacketWithdrawCoins.Mode.MAX); break;
        }
    }

    private void send(int value, PacketWithdrawCoins.Mode mode) {
        // Example: balance 7 and field 12 send 7; the lower bound keeps the value non-negative.
        value = Math.max(0, Math.min(value, balance));
        ModNetworkHandler.INSTANCE.sendToServer(new PacketWithdrawCoins(value, mode));
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        amountField.func_146178_a();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Only digits, backspace and delete reach the field; any other key goes to the default
        // handling.
        if (amountField.func_146206_l() && (Character.isDigit(typedChar) || keyCode == Keyboard.KEY_BACK || keyCode == Keyboard.KEY_DELETE)) {
            amountField.func_146201_a(typedChar, keyCode);
            // Example: balance 40, typing 4 then 5 gives 45, which is replaced with 40.
            clampToBalance();
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Refocuses after every click so typing keeps going to the field.
        amountField.func_146195_b(true);
    }

    private void clampToBalance() {
        int v = parseAmount();
        if (v > balance) {
            amountField.func_146180_a(String.valueOf(balance));
        }
    }

    private int parseAmount() {
        try {
            String s = amountField.func_146179_b().trim();
            if (s.isEmpty()) return 0;
            // Empty or unparsable text gives 0, and negatives are raised to 0.
            return Math.max(0, Integer.parseInt(s));
        } catch (Exception e) {
            return 0;
        }
    }

    public void updateBalance() {
        PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        // Keeps the previous cached value when the capability is absent.
        if (cap != null) {
            balance = cap.getCoins();
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(BG);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String title = I18n.func_135052_a("gui.treasuresmod.coin_exchange");
        this.field_146289_q.func_78276_b(title.isEmpty() ? I18n.func_135052_a("gui.exchange") : title, 8, 6, 0x404040);

        PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        // Read every frame, so the shown balance can differ from the cached one.
        int currentBalance = cap != null ? cap.getCoins() : 0;
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.balance", currentBalance), 95, 35, 0xFFFFFF);

        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.enter_number"), 10, 20, 0xA0A0A0);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.withdraw_in"),  10, 50, 0xA0A0A0);

        amountField.func_146194_f();
    }
}
