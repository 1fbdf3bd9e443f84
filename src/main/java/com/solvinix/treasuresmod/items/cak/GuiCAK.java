/*
 * Client-only screen for the CAK scanner. The player picks a radius from 8 to 128 with a slider,
 * presses SCAN, watches a progress bar fill for about five seconds, and then sees the distance
 * result. Pressing SCAN starts a background thread that sleeps and then schedules back onto the
 * client thread to send a PacketScanRequest with the chosen radius. The server's reply arrives
 * through PacketScanResult, which calls setScanDistance on the open GuiCAK. isScanning blocks
 * overlapping scans, and closing the screen resets progress and stops a pending request from being
 * sent.
 */
package com.solvinix.treasuresmod.items.cak;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.config.GuiSlider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCAK extends GuiScreen {
    private final EntityPlayer player;
    private GuiButton scanButton;
    private GuiButton closeButton;
    /**
     * Kept in a field so the slider is rebuilt at the same value when the screen is initialised
     * again.
     */
    private int radius = 128;
    private GuiSlider radiusSlider;

    /**
     * Progress is measured in pixels of bar width. currentProgress moves toward targetProgress by
     * animationSpeed on each tick.
     */
    private int currentProgress = 0;
    private int targetProgress = 0;
    private int animationSpeed = 1;

    private boolean isScanning = false;
    /**
     * Set to false on close. The delayed scan task checks it, so a closed screen sends no request.
     */
    private volatile boolean isGuiOpen = true;

    /**
     * Null means no result yet, and -1 is drawn as dashes. A value from 0 to 128 is drawn as a
     * distance, and any other value draws nothing.
     */
    private Integer scanDistance = null;

    public void setScanDistance(int distance) {this.scanDistance = distance; }

    public GuiCAK(EntityPlayer player) { this.player = player; }

    /**
     * An empty main hand counts as broken. A damageable held item counts as broken once its damage
     * reaches its maximum, and an undamageable item never does.
     */
    private boolean isScannerBroken() {
        ItemStack stack = this.player.func_184614_ca();
        if (stack.func_190926_b()) return true;
        if (stack.func_77984_f()) {
            return stack.func_77952_i() >= stack.func_77958_k();
        }
        return false;
    }

    @Override
    public void func_73866_w_() {
        // Clearing first avoids duplicate buttons, since initialisation can run again on the same
        // screen.
        this.field_146292_n.clear();

        this.scanButton = new GuiButton(2, this.field_146294_l - 120, this.field_146295_m - 30, 100, 20, "SCAN");
        this.closeButton = new GuiButton(4, this.field_146294_l - 230, this.field_146295_m - 30, 100, 20, "CLOSE");
        this.field_146292_n.add(this.scanButton);
        this.field_146292_n.add(this.closeButton);

        // The slider spans 8 to 128 in whole numbers and writes each change straight into radius.
        // The button ids 2, 3 and 4 are what the action handler checks.
        this.radiusSlider = new GuiSlider(3, this.field_146294_l - 455, this.field_146295_m - 200, 150, 20, "RADIUS: ", "", 8, 128, this.radius, false, true, slider -> this.radius = (int)slider.getValue());
        this.field_146292_n.add(this.radiusSlider);

        boolean broken = isScannerBroken();
        this.scanButton.field_146124_l = !broken && !this.isScanning;
        this.scanButton.field_146126_j = broken ? "BROKEN" : "SCAN";
    }

    @Override
    public void func_73876_c() {
        // Runs once per client tick. It re-checks the held item so the button switches to BROKEN
        // as soon as the scanner wears out, then advances the bar. With speed 1 and target 98 the
        // bar takes 98 ticks, about 4.9 seconds, which lines up with the 4950 ms sleep before the
        // request.
        super.func_73876_c();
        boolean broken = isScannerBroken();
        this.scanButton.field_146124_l = !broken && !this.isScanning;
        this.scanButton.field_146126_j = broken ? "BROKEN" : "SCAN";
        if (this.currentProgress < this.targetProgress) {
            this.currentProgress = Math.min(this.currentProgress + this.animationSpeed, this.targetProgress);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 2 && !this.isScanning) {
            if (isScannerBroken()) {
                this.scanButton.field_146124_l = false;
                this.scanButton.field_146126_j = "BROKEN";
                return;
            }

            this.isScanning = true;
            // Clearing the old distance hides the previous result while the new scan runs.
            this.scanDistance = null;
            this.currentProgress = 0;
            this.targetProgress = 98;

            // Sleeping on a separate thread keeps the screen drawing. The follow-up is queued as a
            // client scheduled task, so the send and the flag reset happen on the client main
            // thread.
            new Thread(() -> {
                try {
                    Thread.sleep(4950);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Minecraft.func_71410_x().func_152344_a(() -> {
                    // Skips the request if this screen was closed or replaced during the wait.
                    // isScanning is reset either way, so SCAN becomes usable again.
                    if (isGuiOpen && Minecraft.func_71410_x().field_71462_r instanceof GuiCAK) {
                        ModNetworkHandler.INSTANCE.sendToServer(new PacketScanRequest(this.radius));
                    }
                    this.isScanning = false;
                });
            }).start();
        }
        if (button.field_146127_k == 4) {
            // Showing no screen closes this one, which runs the close handler below.
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();

        // Coordinates come from the player's block position, so they are whole numbers. Because
        // they are stored as doubles, they print with a trailing .0, for example 12.0.
        BlockPos pos = this.player.func_180425_c();
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        this.func_73732_a(this.field_146289_q, "Your position:", this.field_146294_l - 421, this.field_146295_m - 250, 16777215);
        this.func_73732_a(this.field_146289_q, "X: ", this.field_146294_l - 448, this.field_146295_m - 240, 16777215);
        this.func_73732_a(this.field_146289_q, "Y: ", this.field_146294_l - 448, this.field_146295_m - 230, 16777215);
        this.func_73732_a(this.field_146289_q, "Z: ", this.field_146294_l - 448, this.field_146295_m - 220, 16777215);
        this.func_73732_a(this.field_146289_q, "" + x, this.field_146294_l - 400, this.field_146295_m - 240, 16777215);
        this.func_73732_a(this.field_146289_q, "" + y, this.field_146294_l - 400, this.field_146295_m - 230, 16777215);
        this.func_73732_a(this.field_146289_q, "" + z, this.field_146294_l - 400, this.field_146295_m - 220, 16777215);
        this.func_73732_a(this.field_146289_q, "Search progress:", this.field_146294_l - 168, this.field_146295_m - 48, 16777215);

        // The 100 by 12 background is drawn first and the bar over it, inset by one pixel. The
        // bar's width equals currentProgress, so at 98 it fills the inside of the frame.
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        this.func_73729_b(this.field_146294_l - 120, this.field_146295_m - 50, 0, 0, 100, 12);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_bar.png"));
        this.func_73729_b(this.field_146294_l - 119, this.field_146295_m - 49, 0, 0, this.currentProgress, 10);

        if (scanDistance != null) {
            if (scanDistance == -1) {
                this.func_73732_a(this.field_146289_q, "-----", this.field_146294_l - 168, this.field_146295_m - 65, 16777215);
            } else if (scanDistance >= 0 && scanDistance <= 128) {
                this.func_73732_a(this.field_146289_q, "Distance: " + scanDistance + " blocks", this.field_146294_l - 168, this.field_146295_m - 65, 16777215);
            }
        }

        // Called last so the buttons and slider draw on top of the text and bar.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        // Keeps the game running while the screen is open.
        return false;
    }

    @Override
    public void func_146281_b() {
        // Clearing this makes any pending scan thread skip its request.
        this.isGuiOpen = false;
        this.isScanning = false;
        this.currentProgress = 0;
        this.targetProgress = 0;
    }
}
