/*
 * Client screen for a shop block with two scrolling lists: items the player can buy, and items the
 * shop takes from the player, each showing price and stock six rows at a time. Opening the screen
 * asks the server for the shop data. Every frame then reads both lists straight from the tile
 * entity, so the view follows whatever it currently holds. Mouse wheel, slider clicks and slider
 * drags all write the same two scroll offsets, which drawing, hit-testing and tooltips read.
 * Clicking a row records a selection, and the buy and sell buttons turn that selection, the Shift
 * state at press time, the coins and the row's stock into a packet and a translated message.
 */
package com.solvinix.treasuresmod.blocks.shop;

import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketBuyItem;
import com.solvinix.treasuresmod.network.PacketRequestShopData;
import com.solvinix.treasuresmod.network.PacketSellItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiShop extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("treasuresmod", "textures/gui/shop2.png");
    private final TileEntityShop tileEntity;
    private final EntityPlayer player;

    /**
     * Index of the first list entry shown in the first row, kept between 0 and max(0, listSize -
     * VISIBLE_SLOTS) by the wheel handler and the slider. The drawing, tooltip and click code all
     * read it.
     */
    private int scrollOffsetBuy = 0;
    private int scrollOffsetSell = 0;

    private GuiButton buyButton;
    private GuiButton sellButton;

    private Slider buySlider;
    private Slider sellSlider;
    /**
     * Set when a press lands on a slider track and cleared on any mouse release. While set, drag
     * events keep moving that list's offset.
     */
    private boolean isBuySliderDragging = false;
    private boolean isSellSliderDragging = false;

    /**
     * Slider geometry is relative to the panel origin (field_147003_i, field_147009_r). The two
     * tracks sit side by side at x 81 and 90, between the buy column and the sell column.
     */
    private final int buySliderX = 81;
    private final int buySliderY = 31;
    private final int buySliderWidth = 5;
    private final int buySliderHeight = 109;

    private final int sellSliderX = 90;
    private final int sellSliderY = 31;
    private final int sellSliderWidth = 5;
    private final int sellSliderHeight = 109;

    /**
     * buyButtonX and sellButtonX also serve as the left edge of the buy and sell list columns. The
     * drawing, hover and click code reuse them for the rows as well as the buttons.
     */
    private final int buyButtonX = 7;
    private final int buyButtonY = 146;

    private final int sellButtonX = 98;
    private final int sellButtonY = 146;

    /**
     * Recomputed from zero on every sell click, so a total from an earlier click never carries
     * over.
     */
    private int maxSellAmount = 1;

    /**
     * Six rows of 18 px take 108 px, which fits inside the 111 px clipped list area.
     */
    private static final int VISIBLE_SLOTS = 6;


    /**
     * Index into the full item list, not the visible row, with -1 for none. A row click in one
     * column resets the other column to -1, so at most one of these is non-negative.
     */
    private int selectedBuyIndex = -1;
    private int selectedSellIndex = -1;


    /**
     * Filled each frame from the tile entity. If the tile entity is null it keeps its last value,
     * starting as an empty string.
     */
    private String updateTimerText = "";

    /**
     * Sampled on mouse press before the button is dispatched, so the button handler sees Shift as
     * it was at the click.
     */
    private boolean shiftPressed = false;

    public GuiShop(EntityPlayer player, TileEntityShop tileEntity) {
        super(new ContainerShop(player.field_71071_by, tileEntity));
        this.tileEntity = tileEntity;
        this.player = player;

        // Panel size of 176 by 256, used for the background blit and, through the superclass, for
        // placing the origin offsets.
        this.field_146999_f = 176;
        this.field_147000_g = 256;
    }

    @Override
    public void func_73866_w_() {
        // Runs each time the screen is laid out. The button list is cleared first so re-running
        // does not stack duplicate buttons, and the sliders are rebuilt at the new origin.
        super.func_73866_w_();

        this.field_146292_n.clear();

        this.buyButton = new GuiButton(0, this.field_147003_i + buyButtonX, this.field_147009_r + buyButtonY,
                72, 20, I18n.func_135052_a("button.buy"));

        this.sellButton = new GuiButton(1, this.field_147003_i + sellButtonX, this.field_147009_r + sellButtonY,
                72, 20, I18n.func_135052_a("button.sell"));

        this.field_146292_n.add(buyButton);
        this.field_146292_n.add(sellButton);

        this.buySlider = new Slider(this.field_147003_i + buySliderX, this.field_147009_r + buySliderY,
                buySliderWidth, buySliderHeight, true);

        this.sellSlider = new Slider(this.field_147003_i + sellSliderX, this.field_147009_r + sellSliderY,
                sellSliderWidth, sellSliderHeight, false);

        // Asks the server for this shop's data on every layout pass; the reply fills the lists
        // that drawing reads from the tile entity.
        if (tileEntity != null) {
            ModNetworkHandler.INSTANCE.sendToServer(new PacketRequestShopData(tileEntity.func_174877_v()));
        }
    }


    /**
     * Draws one stack with field_73735_i raised to 200 for the duration and reset to 0 at the end.
     * Any exception from the two item calls is swallowed, so one bad stack cannot abort the frame,
     * and the restore calls after the try still run.
     */
    private void drawItemStack(ItemStack stack, int x, int y) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.0F, 0.0F, 32.0F);
        this.field_73735_i = 200.0F;
        RenderHelper.func_74520_c();

        GlStateManager.func_179091_B();
        GlStateManager.func_179142_g();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        try {
            field_146296_j.func_180450_b(stack, x, y);
            field_146296_j.func_180453_a(field_146289_q, stack, x, y, null);
        } catch (Exception e) {
            // Игнорируем ошибки рендеринга
        }

        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179119_h();

        GlStateManager.func_179121_F();
        this.field_73735_i = 0.0F;
    }

    /**
     * Scroll bar for one list. isForBuy picks both the list whose size it reads and the outer
     * offset field it reads and writes, so each slider stays tied to its own column.
     */
    private class Slider {
        private int x, y, width, height;
        private int sliderPos;
        private boolean isDragging;
        private boolean isForBuy; // true - слайдер для секции покупки, false - для продажи

        public Slider(int x, int y, int width, int height, boolean isForBuy) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.sliderPos = 0;
            this.isDragging = false;
            this.isForBuy = isForBuy;
        }

        /**
         * The track is always drawn. The thumb is drawn only when there are more than six items.
         * Its height is the visible share of the track, at least 10 px. Example: 10 items give
         * maxScroll 4 and ratio 0.6, so the thumb is (int)(109 * 0.6) = 65 px; offset 2 gives 0.5
         * * (109 - 65) = 22 px below the track top.
         */
        public void draw() {
            func_73734_a(x, y, x + width, y + height, 0xFF555555);

            int itemCount = isForBuy ? tileEntity.getBuyItems().size() : tileEntity.getSellItems().size();
            int maxScroll = Math.max(0, itemCount - VISIBLE_SLOTS);

            if (maxScroll <= 0) {
                return;
            }

            float visibleRatio = (float)VISIBLE_SLOTS / (float)itemCount;
            int sliderHeight = Math.max(10, (int)(height * visibleRatio));


            int scrollOffset = isForBuy ? scrollOffsetBuy : scrollOffsetSell;
            float scrollRatio = (float)scrollOffset / (float)maxScroll;
            int sliderY = y + (int)(scrollRatio * (height - sliderHeight));


            // Clamps the thumb so it never extends past either end of the track.
            sliderY = Math.max(y, Math.min(y + height - sliderHeight, sliderY));


            func_73734_a(x, sliderY, x + width, sliderY + sliderHeight, 0xFF333333);
        }

        /**
         * Maps the mouse's height inside the track, clamped to 0..1, onto 0..maxScroll, truncating
         * the result. Example: 10 items (maxScroll 4), mouse 80 px below the top gives 80 / 109 ≈
         * 0.73, and 0.73 * 4 truncates to offset 2. Only the bottom edge reaches 4. With six or
         * fewer items the offset is left unchanged.
         */
        public void setPositionFromMouse(int mouseY) {
            int itemCount = isForBuy ? tileEntity.getBuyItems().size() : tileEntity.getSellItems().size();
            int maxScroll = Math.max(0, itemCount - VISIBLE_SLOTS);

            if (maxScroll <= 0) {
                return;
            }


            float relativePos = (float)(mouseY - y) / (float)height;
            relativePos = Math.max(0, Math.min(1, relativePos));


            if (isForBuy) {
                scrollOffsetBuy = (int)(relativePos * maxScroll);
            } else {
                scrollOffsetSell = (int)(relativePos * maxScroll);
            }
        }

        /**
         * Stores the offset as a 0..100 percentage of maxScroll, for example offset 2 of 4 gives
         * 50. With six or fewer items the stored value is left unchanged.
         */
        public void updateFromScrollOffset() {
            int itemCount = isForBuy ? tileEntity.getBuyItems().size() : tileEntity.getSellItems().size();
            int maxScroll = Math.max(0, itemCount - VISIBLE_SLOTS);

            if (maxScroll <= 0) {
                return;
            }


            int scrollOffset = isForBuy ? scrollOffsetBuy : scrollOffsetSell;
            this.sliderPos = (int)((float)scrollOffset / (float)maxScroll * 100);
        }

        /**
         * Both edges are inclusive, so the hit area is one pixel wider and taller than the drawn
         * track.
         */
        public boolean isMouseOver(int mouseX, int mouseY) {
            return mouseX >= this.x && mouseX <= this.x + this.width &&
                    mouseY >= this.y && mouseY <= this.y + this.height;
        }
    }

    /**
     * Draws in a fixed order: background texture, sliders, column headers, coin line, update
     * timer, then each list inside its own scissor region. Later items are drawn after earlier
     * ones, so the list contents come last.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);

        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);


        // Re-syncs the sliders from the offsets before drawing, because the wheel handler changes
        // the offsets without touching the sliders.
        buySlider.updateFromScrollOffset();
        sellSlider.updateFromScrollOffset();


        buySlider.draw();
        sellSlider.draw();


        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);


        // Header coordinates are doubled to match the 0.5 factor passed just above, so the
        // half-size labels land at the intended panel positions.
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.item"), (field_147003_i + 10) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.cost"), (field_147003_i + 34) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.amount"), (field_147003_i + 59) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);




        // The sell headers are shifted by 91, which is sellButtonX - buyButtonX (98 - 7), so they
        // line up with the sell column.
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.item"), (field_147003_i + 10 + 91) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.cost"), (field_147003_i + 34 + 91) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.amount"), (field_147003_i + 59 + 91) * 2, (field_147009_r + 23) * 2, 0xFFFFFF);

        GlStateManager.func_179121_F();


        // The capability lookup may return null. In that case the coin line is simply not drawn.
        PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
        if (coins != null) {

            GlStateManager.func_179094_E();

            GlStateManager.func_179152_a(0.8f, 0.8f, 0.8f);

            // Dividing by 0.8 offsets the 0.8 factor applied just above. Example: a panel x of 10
            // plus 10 gives 25, which lands back at 20 after scaling.
            int x = (int)((field_147003_i + 10) / 0.8f);
            int y = (int)((field_147009_r + 8) / 0.8f);

            field_146289_q.func_78276_b(I18n.func_135052_a("gui.coins", coins.getCoins()), x, y, 0xFFFFFF);

            GlStateManager.func_179121_F();
        }

        if (tileEntity != null) {
            updateTimerText = I18n.func_135052_a("gui.update_timer", tileEntity.getFormattedTimeUntilUpdate());
        }


        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(0.8f, 0.8f, 0.8f);

        int x = (int)((field_147003_i + 95) / 0.8f);
        int y = (int)((field_147009_r + 8) / 0.8f);

        field_146289_q.func_78276_b(updateTimerText, x, y, 0xFFFFFF);

        GlStateManager.func_179121_F();


        // Clips the buy list to a 71 by 111 area starting 32 px below the panel top, so partially
        // scrolled rows are cut off at the column edges.
        ScissorHelper.startScissor(this.field_146297_k, this.field_147003_i + buyButtonX, this.field_147009_r + 32, 71, 111);


        // The highlight is drawn before the items. It appears only if the selected entry is among
        // the six rows on screen. Example: selected index 7 at offset 3 is visible row 4, drawn 32
        // + 72 px below the top.
        if (selectedBuyIndex >= 0) {
            int visibleIndex = selectedBuyIndex - scrollOffsetBuy;
            if (visibleIndex >= 0 && visibleIndex < VISIBLE_SLOTS) {
                int yPos = this.field_147009_r + 32 + visibleIndex * 18;
                func_73734_a(this.field_147003_i + buyButtonX, yPos,
                        this.field_147003_i + buyButtonX + 71, yPos + 18,
                        0x80333333);
            }
        }

        // Walks the whole list, places entry i at (i - offset) * 18 px below the list top, and
        // draws only those whose top lies between 0 and 93 px. Since 5 * 18 = 90 fits and 6 * 18 =
        // 108 does not, exactly rows offset..offset+5 are drawn.
        for (int i = 0; i < tileEntity.getBuyItems().size(); i++) {

            int yPos = this.field_147009_r + 32 + i * 18 - (scrollOffsetBuy * 18);


            if (yPos >= this.field_147009_r + 32 && yPos <= this.field_147009_r + 32 + 111 - 18) {
                drawItemStack(tileEntity.getBuyItems().get(i).getItem(), this.field_147003_i + buyButtonX, yPos);

                // Цена
                field_146289_q.func_78276_b(String.valueOf(tileEntity.getBuyItems().get(i).getPrice()),
                        this.field_147003_i + buyButtonX + 20, yPos + 5, 0xFFFFFF);

                // В наличии
                int stock = tileEntity.getBuyItems().get(i).getStock();
                // A stock of -1 is shown as a dash. The buy and sell handlers skip their stock
                // limits for -1.
                if (stock != -1) {
                    field_146289_q.func_78276_b(String.valueOf(stock), this.field_147003_i + buyButtonX + 51, yPos + 5, 0xFFFFFF);
                } else {
                    field_146289_q.func_78276_b("-", this.field_147003_i + buyButtonX + 51, yPos + 5, 0xFFFFFF);
                }
            }
        }

        ScissorHelper.endScissor();


        // Same clipping, highlight and row layout as the buy column, using the sell list, the sell
        // offset and a lighter highlight color.
        ScissorHelper.startScissor(this.field_146297_k, this.field_147003_i + sellButtonX, this.field_147009_r + 32, 71, 111);


        if (selectedSellIndex >= 0) {
            int visibleIndex = selectedSellIndex - scrollOffsetSell;
            if (visibleIndex >= 0 && visibleIndex < VISIBLE_SLOTS) {
                int yPos = this.field_147009_r + 32 + visibleIndex * 18;
                func_73734_a(this.field_147003_i + sellButtonX, yPos,
                        this.field_147003_i + sellButtonX + 71, yPos + 18,
                        0x80444444);
            }
        }

        for (int i = 0; i < tileEntity.getSellItems().size(); i++) {

            int yPos = this.field_147009_r + 32 + i * 18 - (scrollOffsetSell * 18);


            if (yPos >= this.field_147009_r + 32 && yPos <= this.field_147009_r + 32 + 111 - 18) {
                drawItemStack(tileEntity.getSellItems().get(i).getItem(), this.field_147003_i + sellButtonX, yPos);

                // Цена
                field_146289_q.func_78276_b(String.valueOf(tileEntity.getSellItems().get(i).getPrice()),
                        this.field_147003_i + sellButtonX + 20, yPos + 5, 0xFFFFFF);

                // В наличии
                int stock = tileEntity.getSellItems().get(i).getStock();
                if (stock != -1) {
                    field_146289_q.func_78276_b(String.valueOf(stock), this.field_147003_i + sellButtonX + 51, yPos + 5, 0xFFFFFF);
                } else {
                    field_146289_q.func_78276_b("-", this.field_147003_i + sellButtonX + 51, yPos + 5, 0xFFFFFF);
                }
            }
        }

        ScissorHelper.endScissor();

    }

    /**
     * Tooltips are drawn after the superclass and func_191948_b have run, so they come last in the
     * frame.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);


        drawHoveringText(mouseX, mouseY);

    }

    /**
     * Checks buy rows, then sell rows, then the two buttons, and returns at the first hit, so at
     * most one tooltip appears per frame. The row bounds are inclusive at both ends, so the shared
     * boundary pixel between two rows matches the upper row first.
     */
    private void drawHoveringText(int mouseX, int mouseY) {
        // Проверяем наведение на слот в секции покупки
        for (int i = 0; i < VISIBLE_SLOTS; i++) {
            int index = i + scrollOffsetBuy;
            if (index < tileEntity.getBuyItems().size()) {
                int yPos = this.field_147009_r + 32 + i * 18;
                if (mouseX >= this.field_147003_i + buyButtonX && mouseX <= this.field_147003_i + buyButtonX + 71 &&
                        mouseY >= yPos && mouseY <= yPos + 18) {
                    ShopItem item = tileEntity.getBuyItems().get(index);
                    List<String> tooltip = new ArrayList<>();
                    tooltip.add(item.getItem().func_82833_r());
                    tooltip.add(I18n.func_135052_a("tooltip.price", item.getPrice()));
                    tooltip.add(I18n.func_135052_a("tooltip.in_stock", item.getStock() == -1 ? "-" : item.getStock()));
                    this.func_146283_a(tooltip, mouseX, mouseY);
                    return;
                }
            }
        }


        // Проверяем наведение на слот в секции продажи
        for (int i = 0; i < VISIBLE_SLOTS; i++) {
            int index = i + scrollOffsetSell;
            if (index < tileEntity.getSellItems().size()) {
                int yPos = this.field_147009_r + 32 + i * 18;
                if (mouseX >= this.field_147003_i + sellButtonX && mouseX <= this.field_147003_i + sellButtonX + 71 &&
                        mouseY >= yPos && mouseY <= yPos + 18) {
                    ShopItem item = tileEntity.getSellItems().get(index);
                    List<String> tooltip = new ArrayList<>();
                    tooltip.add(item.getItem().func_82833_r());
                    // Sell rows use separate translation keys (price per item, how many can be
                    // sold) but the same stock value, with -1 shown as a dash.
                    tooltip.add(I18n.func_135052_a("tooltip.price_per_item", item.getPrice()));
                    tooltip.add(I18n.func_135052_a("tooltip.can_sell", item.getStock() == -1 ? "-" : item.getStock()));
                    this.func_146283_a(tooltip, mouseX, mouseY);
                    return;
                }
            }
        }


        // Shift is read live here, unlike the click handler's sampled shiftPressed, so the button
        // hint changes as soon as the key is held.
        if (buyButton.func_146115_a()) {
            boolean isShiftDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            if (isShiftDown) {
                this.func_146283_a(Arrays.asList(I18n.func_135052_a("tooltip.buy.shift")), mouseX, mouseY);
            } else {
                this.func_146283_a(Arrays.asList(I18n.func_135052_a("tooltip.buy.one"), I18n.func_135052_a("tooltip.buy.shift_hint")), mouseX, mouseY);
            }
        } else if (sellButton.func_146115_a()) {
            boolean isShiftDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            if (isShiftDown) {
                this.func_146283_a(Arrays.asList(I18n.func_135052_a("tooltip.sell.shift")), mouseX, mouseY);
            } else {
                this.func_146283_a(Arrays.asList(I18n.func_135052_a("tooltip.sell.one"), I18n.func_135052_a("tooltip.sell.shift_hint")), mouseX, mouseY);
            }
        }
    }


    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        // Turns raw mouse event coordinates into the screen's scaled coordinates. y is flipped
        // because the mouse event's origin is at the bottom, and the trailing -1 keeps the top row
        // at height - 1.
        int mouseX = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
        int mouseY = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
        int scroll = Mouse.getEventDWheel();

        // Each wheel event moves the list under the cursor by exactly one row, whatever the wheel
        // delta's size. Positive deltas move toward the top, and the result is clamped to
        // 0..maxScroll.
        if (scroll != 0) {
            if (mouseX >= this.field_147003_i + buyButtonX && mouseX <= this.field_147003_i + buyButtonX + 71 &&
                    mouseY >= this.field_147009_r + 32 && mouseY <= this.field_147009_r + 32 + 111) {
                int maxBuyScroll = Math.max(0, tileEntity.getBuyItems().size() - VISIBLE_SLOTS);
                if (scroll > 0) {
                    scrollOffsetBuy = Math.max(0, scrollOffsetBuy - 1);
                } else {
                    scrollOffsetBuy = Math.min(maxBuyScroll, scrollOffsetBuy + 1);
                }
            }
            else if (mouseX >= this.field_147003_i + sellButtonX && mouseX <= this.field_147003_i + sellButtonX + 71 &&
                    mouseY >= this.field_147009_r + 32 && mouseY <= this.field_147009_r + 32 + 111) {
                int maxSellScroll = Math.max(0, tileEntity.getSellItems().size() - VISIBLE_SLOTS);
                if (scroll > 0) {
                    scrollOffsetSell = Math.max(0, scrollOffsetSell - 1);
                } else {
                    scrollOffsetSell = Math.min(maxSellScroll, scrollOffsetSell + 1);
                }
            }
        }
    }


    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {

        // Sampled before super runs, because super may fire the button action, which reads
        // shiftPressed.
        shiftPressed = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);

        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Slider presses win over row clicks and return early. The tracks at x 81 to 86 and 90 to
        // 95 lie outside both list columns anyway.
        if (buySlider.isMouseOver(mouseX, mouseY)) {
            isBuySliderDragging = true;
            buySlider.setPositionFromMouse(mouseY);
            return;
        }

        if (sellSlider.isMouseOver(mouseX, mouseY)) {
            isSellSliderDragging = true;
            sellSlider.setPositionFromMouse(mouseY);
            return;
        }

        // Row hit-testing mirrors the tooltip layout. The six rows end 140 px below the top, so a
        // click on the buttons at y 146 leaves the selection intact for the button handler.
        for (int i = 0; i < VISIBLE_SLOTS; i++) {
            int index = i + scrollOffsetBuy;
            if (index < tileEntity.getBuyItems().size()) {
                int yPos = this.field_147009_r + 32 + i * 18;
                if (mouseX >= this.field_147003_i + buyButtonX && mouseX <= this.field_147003_i + buyButtonX + 71 &&
                        mouseY >= yPos && mouseY <= yPos + 18) {
                    selectedBuyIndex = index;
                    selectedSellIndex = -1;
                    return;
                }
            }
        }


        for (int i = 0; i < VISIBLE_SLOTS; i++) {
            int index = i + scrollOffsetSell;
            if (index < tileEntity.getSellItems().size()) {
                int yPos = this.field_147009_r + 32 + i * 18;
                if (mouseX >= this.field_147003_i + sellButtonX && mouseX <= this.field_147003_i + sellButtonX + 71 &&
                        mouseY >= yPos && mouseY <= yPos + 18) {
                    selectedSellIndex = index;
                    selectedBuyIndex = -1;
                    break;
                }
            }
        }
    }




    /**
     * Any button release ends dragging on both sliders.
     */
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        isBuySliderDragging = false;
        isSellSliderDragging = false;
    }

    /**
     * While a drag flag is set, the offset follows the mouse even after it leaves the track.
     * setPositionFromMouse clamps the position to the track ends.
     */
    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);

        if (isBuySliderDragging) {
            buySlider.setPositionFromMouse(mouseY);
        }

        if (isSellSliderDragging) {
            sellSlider.setPositionFromMouse(mouseY);
        }
    }

    /**
     * Button id 0 buys and id 1 sells. Both act only if the stored index is still within the list,
     * which can shrink after a server update.
     */
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);

        if (button.field_146127_k == 0) {
            if (selectedBuyIndex >= 0 && selectedBuyIndex < tileEntity.getBuyItems().size()) {
                ShopItem shopItem = tileEntity.getBuyItems().get(selectedBuyIndex);


                // Shift buys 5, otherwise 1. The coin check below uses this full amount, even when
                // stock later lowers what is sent. Example: price 3 with Shift needs 15 coins, and
                // stock 2 then sends 2.
                int buyAmount = shiftPressed ? 5 : 1;


                PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                int totalPrice = shopItem.getPrice() * buyAmount;

                if (coins != null && coins.getCoins() >= totalPrice) {

                    // A stock of -1 skips this branch, so any amount is sent. Otherwise a short
                    // stock sends only what remains with a partial message, and a stock of 0 sends
                    // nothing.
                    if (shopItem.getStock() != -1 && shopItem.getStock() < buyAmount) {

                        int availableAmount = shopItem.getStock();
                        if (availableAmount > 0) {
                            ModNetworkHandler.INSTANCE.sendToServer(new PacketBuyItem(tileEntity.func_174877_v(), selectedBuyIndex, availableAmount));

                            player.func_145747_a(new TextComponentTranslation("message.buy.partial",
                                    TextFormatting.YELLOW + String.valueOf(availableAmount) + TextFormatting.RESET,
                                    shopItem.getItem().func_82833_r()));
                        } else {

                            player.func_145747_a(new TextComponentTranslation("message.buy.out_of_stock"));
                        }
                    } else {

                        // The packet carries the shop position, the row index as the client sees
                        // it, and the amount. A message is shown only for Shift purchases.
                        ModNetworkHandler.INSTANCE.sendToServer(new PacketBuyItem(tileEntity.func_174877_v(), selectedBuyIndex, buyAmount));


                        if (shiftPressed) {

                            player.func_145747_a(new TextComponentTranslation("message.buy.success",
                                    TextFormatting.GREEN + String.valueOf(buyAmount) + TextFormatting.RESET,
                                    shopItem.getItem().func_82833_r()));
                        }
                    }
                } else {

                    player.func_145747_a(new TextComponentTranslation("message.buy.not_enough_coins", totalPrice));
                }
            }
        }


        else if (button.field_146127_k == 1) {
            if (selectedSellIndex >= 0 && selectedSellIndex < tileEntity.getSellItems().size()) {
                ShopItem shopItem = tileEntity.getSellItems().get(selectedSellIndex);

                // Counts every matching item across all inventory slots, then caps the total by
                // the row's stock unless that stock is -1.
                maxSellAmount = 0;

                for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);
                    if (!stack.func_190926_b() && isItemEqual(stack, shopItem.getItem())) {
                        maxSellAmount += stack.func_190916_E();
                    }
                }


                if (shopItem.getStock() != -1) {
                    maxSellAmount = Math.min(maxSellAmount, shopItem.getStock());
                }


                if (maxSellAmount > 0) {

                    // Shift sells up to 64, otherwise 1. Example: holding 100 with stock 80 gives
                    // a max of 80, so Shift sends 64. Holding none, or stock 0, shows the
                    // not-accepted message instead.
                    int sellAmount = shiftPressed ? Math.min(maxSellAmount, 64) : 1;

                    ModNetworkHandler.INSTANCE.sendToServer(new PacketSellItem(tileEntity.func_174877_v(), selectedSellIndex, sellAmount));


                    if (shiftPressed) {
                        player.func_145747_a(new TextComponentTranslation("message.sell.success",
                                TextFormatting.GREEN + String.valueOf(sellAmount) + TextFormatting.RESET,
                                shopItem.getItem().func_82833_r()));
                    }
                }
                else {

                    player.func_145747_a(new TextComponentTranslation("message.sell.not_accepted"));
                }
            }
        }
    }

    /**
     * Matches only when the item references are identical, the two func_77960_j values are equal,
     * and func_77970_a also returns true for the pair.
     */
    private boolean isItemEqual(ItemStack stack1, ItemStack stack2) {
        return stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77960_j() == stack2.func_77960_j() &&
                ItemStack.func_77970_a(stack1, stack2);
    }


    /**
     * Returns true only when func_77976_d returns exactly 1.
     */
    private boolean isArtifact(ItemStack stack) {

        return stack.func_77976_d() == 1;
    }
}
