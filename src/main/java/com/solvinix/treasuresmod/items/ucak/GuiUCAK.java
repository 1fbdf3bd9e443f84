/*
 * Client-only scanner screen that shows the player's block position, five signal-bar slots and a
 * progress bar, with SCAN and CLOSE buttons. SCAN works only when the held scanner isn't worn out.
 * While it runs, the progress bar grows one step per func_73876_c call toward 98, and a background
 * thread waits 4950 ms. That thread then queues work that sends PacketRequestScanSignal and
 * PacketHideSignalRequest and ends the scan. The number of filled bars comes from
 * ClientSignalCache, and bars are drawn only while ClientSignalState reports a signal nearby;
 * PacketSignalReady sets both.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiUCAK extends GuiScreen {
    private final EntityPlayer player;
    private GuiButton scanButton;
    private GuiButton closeButton;

    // Ustawienia paska postępu
    private int currentProgress = 0;
    /**
     * Width in pixels the filled bar animates toward. func_146284_a sets it to 98, which fits
     * inside the 100-pixel background because the bar is drawn one pixel in from the background's
     * edge.
     */
    private int targetProgress = 0;
    /**
     * Added to currentProgress on each func_73876_c call; at 1, going from 0 to 98 takes 98 calls.
     */
    private int animationSpeed = 1;

     /**
      * Cleared in func_146281_b. The delayed scan callback checks it, so nothing is sent once this
      * screen has been closed.
      */
     private volatile boolean isGuiOpen = true;
     /**
      * True from a SCAN press until the delayed callback runs or the screen closes; while it is
      * set, SCAN is disabled and further presses are ignored.
      */
     private boolean isScanning = false;
     private boolean hadSignal = false;
     private boolean scanDone = false;   // ustawiana po zapisaniu danych sygnału
    private int randomBars = 1;
    private final Random rand = new Random();


    /**
     * The given player supplies the drawn position and the stack that isScannerBroken checks.
     */
    public GuiUCAK(EntityPlayer player) {
        this.player = player;
    }

    /**
     * Calls the superclass first, then marks the screen closed and the scan ended, so a pending
     * scan thread's callback sends nothing.
     */
    @Override
    public void func_146281_b() {
        super.func_146281_b();
        this.isGuiOpen = false;
        this.isScanning = false;
    }

    @Override
    public void func_73866_w_() {
        // The list is cleared first because this method runs again from updateSignalData; without
        // the clear, the buttons would be added twice.
        this.field_146292_n.clear();

        // Both buttons sit 30 pixels above the bottom edge. SCAN ends 20 pixels from the right
        // edge, and CLOSE ends 10 pixels to the left of SCAN.
        scanButton = new GuiButton(2, this.field_146294_l - 120, this.field_146295_m - 30, 100, 20, "SCAN");
        closeButton = new GuiButton(4, this.field_146294_l - 230, this.field_146295_m - 30, 100, 20, "CLOSE");

        this.field_146292_n.add(scanButton);
        this.field_146292_n.add(closeButton);

        // Applies the BROKEN label and disabled state at once, instead of waiting for the next
        // func_73876_c call.
        refreshScanButtonState();
    }



    @Override
    public void func_73876_c() {
        super.func_73876_c();

        // --- Animacja paska postępu ---
        if (currentProgress < targetProgress) {
            // Math.min stops at the target, so a larger animationSpeed can't overshoot; for
            // example, 97 plus 5 becomes 98.
            currentProgress = Math.min(currentProgress + animationSpeed, targetProgress);
        }

        // Re-checked on every call, so swapping or wearing out the held stack updates the button
        // while the screen is open.
        refreshScanButtonState();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Only button 2 (SCAN) starts a scan, and only when no scan is running. The check for
        // button 4 below is separate, not an else.
        if (button.field_146127_k == 2 && !this.isScanning) {
            // A broken scanner starts nothing; only the button state is refreshed.
            if (isScannerBroken()) {
                refreshScanButtonState();
                return;
            }

            this.isScanning = true;
            currentProgress = 0;
            targetProgress = 98;

            // The wait runs on a new thread, so the screen keeps drawing and animating during the
            // 4950 ms.
            new Thread(() -> {
                try {
                    // An interrupt only prints a stack trace; the callback below is still queued.
                    Thread.sleep(4950);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The GUI changes and packet sends are queued through func_152344_a of the
                // Minecraft instance rather than run on this thread.
                Minecraft.func_71410_x().func_152344_a(() -> {
                    // Everything is skipped if this screen was closed or another screen replaced
                    // it; the check accepts any GuiUCAK as the current field_71462_r.
                    if (isGuiOpen && Minecraft.func_71410_x().field_71462_r instanceof GuiUCAK) {

                        // 1) Prosimy serwer o dalsze kroki (i ewentualne zużycie baterii itp.)
                        ModNetworkHandler.INSTANCE.sendToServer(new PacketRequestScanSignal());

                        // 2) Reset UI
                        SignalBoxData.setFoundFlag(false);
                        // Clearing the flag re-enables SCAN at the next refresh.
                        this.isScanning = false;

                        // 3) Poinformuj serwer, by schował sygnał od razu
                        ModNetworkHandler.INSTANCE.sendToServer(new PacketHideSignalRequest());
                    }
                });
            }).start();
        }

        if (button.field_146127_k == 4) {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    /**
     * SCAN is enabled only when the scanner isn't broken and no scan is running. The label reads
     * BROKEN whenever the scanner is broken, even during a scan.
     */
    private void refreshScanButtonState() {
        // scanButton stays null until func_73866_w_ runs, so earlier calls do nothing.
        if (this.scanButton == null) {
            return;
        }
        boolean broken = isScannerBroken();
        this.scanButton.field_146124_l = !broken && !this.isScanning;
        this.scanButton.field_146126_j = broken ? "BROKEN" : "SCAN";
    }

    /**
     * An empty stack counts as broken, as does damage at or above max damage; with max 10, damage
     * 10 is broken and 9 is not. The item type isn't checked here.
     */
    private boolean isScannerBroken() {
        ItemStack stack = getScannerStack();
        if (stack.func_190926_b()) {
            return true;
        }
        return stack.func_77952_i() >= stack.func_77958_k();
    }

    private ItemStack getScannerStack() {
        return this.player.func_184614_ca();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();

        // --- Pobranie pozycji gracza ---
        BlockPos pos = player.func_180425_c();
        // Block coordinates are widened to double, so String.valueOf shows a block x of 12 as
        // "12.0".
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        // --- Nagłówki ---
        this.func_73732_a(this.field_146289_q, "Your position:", this.field_146294_l - 421, this.field_146295_m - 250, 0xFFFFFF);

        this.func_73732_a(this.field_146289_q, "X: ", this.field_146294_l - 448, this.field_146295_m - 240, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "Y: ", this.field_146294_l - 448, this.field_146295_m - 230, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "Z: ", this.field_146294_l - 448, this.field_146295_m - 220, 0xFFFFFF);

        this.func_73732_a(this.field_146289_q, String.valueOf(x), this.field_146294_l - 400, this.field_146295_m - 240, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, String.valueOf(y), this.field_146294_l - 400, this.field_146295_m - 230, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, String.valueOf(z), this.field_146294_l - 400, this.field_146295_m - 220, 0xFFFFFF);

        this.func_73732_a(this.field_146289_q, "Search progress:", this.field_146294_l - 168, this.field_146295_m - 48, 0xFFFFFF);

        // --- Rysowanie tła paska postępu i kresek sygnału ---
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        // Progress background, 100 by 12 pixels at the lower right, drawn under the filled bar.
        this.func_73729_b(this.field_146294_l - 120, this.field_146295_m - 50, 0, 0, 100, 12);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        // Five empty bar slots follow, each 7 pixels to the right of the last and 3 pixels taller,
        // from height 6 to 18. Their tops rise by 3 each, so every bottom lies 240 pixels above
        // the bottom edge.
        this.func_73729_b(this.field_146294_l - 47, this.field_146295_m - 246, 0, 0, 6, 6);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        this.func_73729_b(this.field_146294_l - 40, this.field_146295_m - 249, 0, 0, 6, 9);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        this.func_73729_b(this.field_146294_l - 33, this.field_146295_m - 252, 0, 0, 6, 12);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        this.func_73729_b(this.field_146294_l - 26, this.field_146295_m - 255, 0, 0, 6, 15);

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_background.png"));
        this.func_73729_b(this.field_146294_l - 19, this.field_146295_m - 258, 0, 0, 6, 18);

        // The bar count is keyed by the UUID of Minecraft's field_71439_g, not of the player given
        // to the constructor; PacketSignalReady stores the count under that same id.
        UUID uuid = Minecraft.func_71410_x().field_71439_g.func_110124_au();

        if (ClientSignalState.isSignalNearby()) {
            // getBars gives 0 to 5, and 0 when no count has been stored, in which case no bars are
            // drawn.
            int bars = ClientSignalCache.getBars(uuid);
            for (int i = 0; i < bars; i++) {
                // Same geometry as the empty slots: for i = 2 the x offset is -33, the top offset
                // -252 and the height 12, exactly over the third slot.
                int barX = this.field_146294_l - 47 + i * 7;
                int barYOffset = this.field_146295_m - 246 - i * 3;
                int barHeight = 6 + i * 3;
                this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_bar.png"));
                this.func_73729_b(barX, barYOffset, 0, 0, 6, barHeight);
            }
        }

        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("treasuresmod:textures/gui/progress_bar.png"));
        // The filled bar starts one pixel inside the background and is currentProgress pixels
        // wide. It is invisible at 0, at most 98 wide, and 10 high inside the 12-pixel background.
        this.func_73729_b(this.field_146294_l - 119, this.field_146295_m - 49, 0, 0, currentProgress, 10);

        // Called after the custom drawing, so whatever the superclass draws lies on top of it.
        super.func_73863_a(mouseX, mouseY, partialTicks);

    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
    /**
     * Stores the position directly into SignalBoxData.foundBoxPerPlayer, without setSignalBox's
     * null check, then rebuilds the buttons through func_73866_w_ and sets scanDone.
     */
    public void updateSignalData(UUID playerId, BlockPos pos) {
        SignalBoxData.foundBoxPerPlayer.put(playerId, pos);

        // Odśwież GUI
        this.func_73866_w_();
        this.scanDone = true;

    }


}
