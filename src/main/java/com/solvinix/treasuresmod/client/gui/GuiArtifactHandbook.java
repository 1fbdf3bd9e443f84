/*
 * Client-side handbook screen that lists container and artifact items in a scrollable left column
 * and shows a description panel on the right. A row index counts through CONTAINERS first and then
 * ARTIFACTS. That one index is shared by the list's click handler, InfoPanel.updateItem and the
 * per-index rarity and level maps. Choosing a row rebuilds the panel's cached description lines.
 * Clicking the panel's quality or level box changes the previewed value, stores it under the
 * selected index and rebuilds the lines again. The screen forwards drawing, clicks and mouse-wheel
 * input to both widgets each frame.
 */
package com.solvinix.treasuresmod.client.gui;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.artefacts.ArtifactNBT;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactRarity;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Marked client-only because it extends GuiScreen and draws with the client renderer and font,
 * which exist only on the client side.
 */
@SideOnly(Side.CLIENT)
public class GuiArtifactHandbook extends GuiScreen {

    /**
     * Screen that the back button returns to; it is kept as given and never changed here.
     */
    private final GuiScreen parentScreen;
    private ItemList itemList;
    private InfoPanel infoPanel;

    /**
     * Selection kept on the outer screen rather than only in the list, so it survives
     * func_73866_w_ rebuilding the list; -1 means nothing is selected yet.
     */
    private int selectedIndex = -1;

    /* уровни/редкости (index → value) */
    private Map<Integer, Integer> itemRarities = new HashMap<>();
    /**
     * Both maps are keyed by row index and hold the quality and level the player last chose for
     * that row. They live on the screen, so re-selecting a row or rebuilding the widgets brings
     * back the earlier choice; a missing key reads as 0.
     */
    private Map<Integer, Integer> itemLevels   = new HashMap<>();

    // 1-левые: все контейнеры, 2-левые: все артефакты
    private static final Item[] CONTAINERS = {
            InitItems.ARTIFACT_CONTAINER_ATLET,
            InitItems.ARTIFACT_CONTAINER_BERLOGA4U,
            InitItems.ARTIFACT_CONTAINER_BERLOGA6U,
            InitItems.ARTIFACT_CONTAINER_ULEY,
            InitItems.ARTIFACT_CONTAINER_KSM,
            InitItems.ARTIFACT_CONTAINER_KVS,
            InitItems.ARTIFACT_CONTAINER_KVS_M,
            InitItems.ARTIFACT_CONTAINER_KVS_MA,
            InitItems.ARTIFACT_CONTAINER_KVS_MH,
            InitItems.ARTIFACT_CONTAINER_KVS_MSP,
            InitItems.ARTIFACT_CONTAINER_KVS_MS,
            InitItems.ARTIFACT_CONTAINER_BAG,
            InitItems.ARTIFACT_CONTAINER_TRIZIP,
            InitItems.ARTIFACT_CONTAINER_SPORT_BAG,
            InitItems.ARTIFACT_CONTAINER_KNOCKER,
            InitItems.ARTIFACT_CONTAINER_MINER,
            InitItems.ARTIFACT_CONTAINER_KZS1,
            InitItems.ARTIFACT_CONTAINER_KZS2,
            InitItems.ARTIFACT_CONTAINER_KZS3,
            InitItems.ARTIFACT_CONTAINER_KZS4,
            InitItems.ARTIFACT_CONTAINER_KZS5
    };

    /**
     * Row order is fixed by these two arrays: rows 0 through 20 are the 21 CONTAINERS entries, and
     * row 21 onward maps to ARTIFACTS[row - 21]. Reordering either array changes which saved
     * rarity or level belongs to which item.
     */
    private static final Item[] ARTIFACTS = {
        InitItems.ARTIFACT_CATALYST,
        InitItems.SERUM_OF_CHANGE,
        InitItems.ARTIFACT_ATOM,
        InitItems.ARTIFACT_BEADS,
        InitItems.ARTIFACT_EZH,
        InitItems.ARTIFACT_STONEFLOWER,
        InitItems.ARTIFACT_POLYHEDRON,
        InitItems.ARTIFACT_COMPASS,
        InitItems.ARTIFACT_BUBBLE,
        InitItems.ARTIFACT_FIREBIRD,
        InitItems.ARTIFACT_FIREFLY,
        InitItems.ARTIFACT_NIGHTSTAR,
        InitItems.ARTIFACT_OASIS,
        InitItems.ARTIFACT_ANOMALOUSPLANT,
        InitItems.ARTIFACT_BATTERY,
        InitItems.ARTIFACT_BENGALFIRE,
        InitItems.ARTIFACT_CRYSTAL,
        InitItems.ARTIFACT_DUMMY,
        InitItems.ARTIFACT_EYE,
        InitItems.ARTIFACT_FIRESPHERE,
        InitItems.ARTIFACT_FLAME,
        InitItems.ARTIFACT_FLASH,
        InitItems.ARTIFACT_FLESHEATER,
        InitItems.ARTIFACT_GOLDFISH,
        InitItems.ARTIFACT_GRAVI,
        InitItems.ARTIFACT_HELIUM,
        InitItems.ARTIFACT_JELLYFISH,
        InitItems.ARTIFACT_MEATCHUNK,
        InitItems.ARTIFACT_MODIFIEDSARCOPHAGUS,
        InitItems.ARTIFACT_MONOLIT,
        InitItems.ARTIFACT_MOONLIGHT,
        InitItems.ARTIFACT_SOUL,
        InitItems.ARTIFACT_SWAMPJELLY,
        InitItems.ARTIFACT_TWISTEDWHEEL,
        InitItems.ARTIFACT_CRYSTALBLACK,
        InitItems.ARTIFACT_CRYSTALBROWN,
        InitItems.ARTIFACT_CRYSTALGREEN,
        InitItems.ARTIFACT_CRYSTALGRADIENT,
        InitItems.ARTIFACT_BLUEBEADS,
        InitItems.ARTIFACT_COIL,
        InitItems.ARTIFACT_CHAIN,
        InitItems.ARTIFACT_DISTORTION,
        InitItems.ARTIFACT_TWIST,
        InitItems.ARTIFACT_THORN,
        InitItems.ARTIFACT_VOID,
        InitItems.ARTIFACT_SNAIL,
        InitItems.ARTIFACT_SLUG,
        InitItems.ARTIFACT_SCALE,
        InitItems.ARTIFACT_LIZARDEYE,
        InitItems.ARTIFACT_STONEBLOOD,
        InitItems.ARTIFACT_SPRING,
        InitItems.ARTIFACT_MIRROR,
        InitItems.ARTIFACT_DROP,
        InitItems.ARTIFACT_FOIL,
        InitItems.ARTIFACT_EZHSTEEL,
        InitItems.ARTIFACT_WHIRLWIND,
        InitItems.ARTIFACT_FROST,
        InitItems.ARTIFACT_FROSTBALL,
        InitItems.ARTIFACT_HEEL,
        InitItems.ARTIFACT_CRUST,
        InitItems.ARTIFACT_GLASS,
        InitItems.ARTIFACT_STORMEYE,
        InitItems.ARTIFACT_KELVIN,
        InitItems.ARTIFACT_CHICKENGOD,
        InitItems.ARTIFACT_SHARD,
        InitItems.ARTIFACT_RUBIK,
        InitItems.ARTIFACT_SNOWFLAKE,
};

    /*--------------------------------------------------------*/
    public GuiArtifactHandbook(GuiScreen parent) {
        // Only the parent is stored here; the list and panel need the screen size, so they are
        // built later in func_73866_w_.
        this.parentScreen = parent;
    }

    /*--------------------------------------------------------*/
    @Override
    public void func_73866_w_() {
        // This method can run again on the same screen object, so the button list is cleared first
        // to avoid stacking duplicate back buttons.
        this.field_146292_n.clear();
        // ---- кнопка «Назад»  ----
        this.field_146292_n.add(new GuiButton(
                0,
                field_146294_l - 230,          // x
                field_146295_m - 22,           // y
                field_146294_l / 2 - 16,       // ширина 
                20,
                I18n.func_135052_a("gui.back")
        ));

        // Both widgets are rebuilt from the current field_146294_l and field_146295_m, so their
        // sizes follow the screen. The panel starts 10 pixels right of the middle and leaves 50
        // pixels at the bottom for the back button.
        itemList = new ItemList();
        infoPanel = new InfoPanel(this.field_146294_l / 2 + 10, 10,
                this.field_146294_l / 2 - 20, this.field_146295_m - 50);
        
        // A new ItemList starts at -1 and a new InfoPanel starts with an empty stack. Copying the
        // saved selection into both restores the highlighted row and the panel contents, including
        // the saved rarity and level for that row.
        if (selectedIndex >= 0) {
            itemList.selectedIndex = selectedIndex;
            infoPanel.updateItem(selectedIndex);
        }
    }

    /*--------------------------------------------------------*/
    @Override
    protected void func_146284_a(GuiButton button) {
        // Button id 0 is the only button added in func_73866_w_; it switches the display back to
        // parentScreen.
        if (button.field_146127_k == 0) {      // Назад
            field_146297_k.func_147108_a(parentScreen);
        }
    }

    /*--------------------------------------------------------*/
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // фон
        func_73734_a(0, 0, this.field_146294_l, this.field_146295_m, 0xAA000000);

        // фон списка
        func_73734_a(itemList.field_148152_e, itemList.field_148153_b,
                itemList.field_148152_e + itemList.field_148155_a,
                itemList.field_148154_c, 0x88000000);
        // список + метод поэлементной отрисовки
        itemList.func_148128_a(mouseX, mouseY, partialTicks);
        // The panel is drawn after the list and before super, so the buttons drawn by super end up
        // on top of both widgets.
        infoPanel.drawScreen(mouseX, mouseY, partialTicks);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /*--------------------------------------------------------*/
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
       // The base class is called first so the back button gets the click, and then both widgets
       // see the same click.
       super.func_73864_a(mouseX, mouseY, mouseButton);
       // Row selection does not come from this call; GuiSlot reports the chosen row through
       // func_148144_a.
       itemList.mouseClicked(mouseX, mouseY, mouseButton);
       // The panel checks the click against its own bounds, so a click on the list column changes
       // nothing there.
       infoPanel.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
    }
    /*--------------------------------------------------------*/

    @Override
    public void func_146274_d() throws IOException {
        // Let the base screen process the event first.
        super.func_146274_d();          
        // The list reads the mouse event that is being handled now for dragging and wheel
        // scrolling.
        itemList.func_178039_p();       // обработать scroll
        // The same wheel event is also passed to the panel. The panel does not test the cursor
        // position, so turning the wheel anywhere on the screen scrolls the description text.
        infoPanel.handleMouseInput();
    }
    /**
     * Non-static inner class, so it can read the outer screen's client, size and font, and write
     * back to its selectedIndex and infoPanel.
     */
    class ItemList extends GuiSlot {

        /**
         * Row highlighted by func_148131_a; it is set together with the outer selectedIndex in
         * func_148144_a.
         */
        public int selectedIndex = -1;     // ← свой индекс
    
        /**
         * The GuiSlot base is created with half the screen width, the full screen height and
         * 24-pixel rows. The horizontal placement is then set by hand.
         */
        public ItemList() {
            super(field_146297_k,
                  field_146294_l / 2,   // ширина
                  field_146295_m,       // высота
                  0,                    // top
                  field_146295_m,       // bottom
                  24);                  // высота строки
                  // координаты
            int listWidth  = field_146294_l / 2 - 20;
            int listLeft   = 10;
            // The width and left edge are overwritten after super, so the list is half the screen
            // minus 20 pixels wide and starts 10 pixels from the left. The right 10 pixels of that
            // half stay free before the panel.
            this.field_148155_a = listWidth;   // ширина
            this.field_148152_e = listLeft;
            
        }

        @Override
        protected void func_148123_a() {
            // Очищаем фон списка перед отрисовкой
            Gui.func_73734_a(field_148152_e, field_148153_b, 
                    field_148152_e + field_148155_a, field_148154_c, 0x48000000);
        }
        
        // Переопределяем drawContainerBackground
        @Override
       protected void drawContainerBackground(Tessellator tessellator) {
           Gui.func_73734_a(field_148152_e, field_148153_b, field_148152_e + field_148155_a, field_148154_c, 0x48000000);
       }
        
        /**
         * Replaces the base overlay bands with a flat translucent black strip across the list
         * width. The alpha arguments are ignored.
         */
        @Override
        protected void func_148136_c(int y1, int y2, int alpha1, int alpha2) {
            // рисуем чёрную полосу (без анимации)
            Gui.func_73734_a(field_148152_e, y1, field_148152_e + field_148155_a, y2, 0x88000000);
        }

        /* ----- отрисовка строки ----- */
        @Override
        protected void func_192637_a(int slotIndex,
                                  int x,
                                  int y,
                                  int height,
                                  int mouseX,
                                  int mouseY,
                                  float partialTicks) {

            // Same row mapping as the arrays: for example, slot 21 is past the 21 containers and
            // resolves to ARTIFACTS[0].
            Item   item       = slotIndex < CONTAINERS.length
                                   ? CONTAINERS[slotIndex]
                                   : ARTIFACTS[slotIndex - CONTAINERS.length];
            // Artifact rows use metadata 1, the same value the panel uses for rarity 0
            // (currentRarity + 1), so the icon matches the panel's default preview.
            ItemStack display = slotIndex < CONTAINERS.length
                                   ? new ItemStack(item)        // 1-левый список
                                   : new ItemStack(item, 1, 1); // 2-левый

            // Иконка предмета
            GlStateManager.func_179094_E();
            // The icon is pushed forward in depth and drawn with item lighting and depth testing
            // on. The block below turns those states back off and pops the matrix, so later flat
            // drawing is not affected.
            GlStateManager.func_179109_b(0, 0, 100);
            RenderHelper.func_74520_c();
            GlStateManager.func_179091_B();
            GlStateManager.func_179126_j();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

            // The item renderer's z-level is shared state. It is saved, raised to 100 for this
            // draw and put back, so other item drawing keeps its own depth.
            float z = field_146297_k.func_175599_af().field_77023_b;
            field_146297_k.func_175599_af().field_77023_b = 100f;
            field_146297_k.func_175599_af().func_180450_b(display, x, y);
            field_146297_k.func_175599_af().func_180453_a(field_146289_q, display, x, y, null);
            field_146297_k.func_175599_af().field_77023_b = z;   // вернуть

            RenderHelper.func_74518_a();
            GlStateManager.func_179097_i();
            GlStateManager.func_179101_C();
            GlStateManager.func_179121_F();

            GlStateManager.func_179094_E();
            // The name is drawn at depth 150, in front of the icon, starting 24 pixels right of
            // the row's x so it clears the 16-pixel icon.
            GlStateManager.func_179109_b(0, 0, 150);
            field_146289_q.func_78276_b(display.func_82833_r(), x + 24, y + 6, 0xFFFFFF);
            GlStateManager.func_179121_F();
        }

        public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
            // Выбор строки обрабатывается в func_148144_a
        }
    
        /* ----- нужные абстрактные методы ----- */
        @Override protected int      func_148127_b()             { return CONTAINERS.length + ARTIFACTS.length; }
        /**
         * Called by GuiSlot when a row is clicked. The index is written to both the list and the
         * outer screen, and the panel is rebuilt at once. The InfoPanel click handler uses the
         * outer selectedIndex as the key for saving rarity and level.
         */
        @Override protected void     func_148144_a(int idx, boolean dbl, int mx, int my) {
            this.selectedIndex = idx; 
            GuiArtifactHandbook.this.selectedIndex = idx;
            GuiArtifactHandbook.this.infoPanel.updateItem(selectedIndex);

            
        }
        /**
         * Highlights exactly the row last chosen through func_148144_a.
         */
        @Override protected boolean  func_148131_a(int idx)      { return idx == selectedIndex; }

         @Override
         public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
             // очищаем фон
             this.func_148123_a();
             // отрисовываем все слоты
             super.func_148128_a(mouseX, mouseY, partialTicks);
         }
        
         // Метод для обработки скроллинга
        @Override
        public void func_178039_p() {
            // Вызываем стандартную обработку
            super.func_178039_p();
         }
    }

    /* ========================================================= */
    /*                Панель описания справа                    */
    /* ========================================================= */

    class InfoPanel {

        /**
         * Panel bounds in screen pixels. drawScreen, mouseClicked and the scroll code all work out
         * positions from these four values.
         */
        private final int x, y, width, height;

        /* текущие значения выбранного предмета */
        private int       currentRarity = 0;
        private int       currentLevel  = 0;
        /**
         * Starts as the empty stack, so drawScreen shows the choose-item prompt and
         * updateDescription adds no lines until a row is chosen.
         */
        private ItemStack currentStack  = ItemStack.field_190927_a;

        /* кеш строк, подготовленных для показа */
        private List<String> descriptionLines = new ArrayList<>();
        /**
         * Index of the first description line shown. drawScreen and handleMouseInput clamp it to 0
         * through the number of lines that do not fit.
         */
        private int          scrollOffset      = 0;

        /* вспомогательный флаг: это имeнно artefact? */
        private boolean isArtifact = false;

        /*---------------------------------------------------------------*/
        public InfoPanel(int x, int y, int w, int h) {
            this.x = x; this.y = y;
            this.width  = w; this.height = h;
        }

        /*---------------------------------------------------------------*/
        /**
         * Вызывается при выборе строки
         */
        public void updateItem(int index) {
            // Negative indices mean no selection and leave the panel as it is. Indices past the
            // last artifact are not checked here.
            if (index < 0) return;

            // A newly chosen item always starts at the top of its description.
            scrollOffset = 0;

            /* взять сохранённые редкость/уровень (если были) */
            currentRarity = itemRarities.getOrDefault(index, 0);
            // Recalled per row, so a row first shown gets quality 0 and level 0, while a row the
            // player changed earlier comes back with those values.
            currentLevel  = itemLevels.getOrDefault(index, 0);

            // Containers are built with default metadata and never get the quality and level
            // boxes.
            if (index < CONTAINERS.length) {           // CONTAINER
                currentStack = new ItemStack(CONTAINERS[index]);
                isArtifact  = false;

            } else {                                   // ARTIFACT
                currentStack = new ItemStack(ARTIFACTS[index - CONTAINERS.length], 1, 1);
                // An ARTIFACTS entry whose item does not implement IArtifact is shown through the
                // container branch of updateDescription, with no quality or level boxes.
                isArtifact   = currentStack.func_77973_b() instanceof IArtifact;
            }
            
            // The description is built once here and cached, not rebuilt every frame.
            updateDescription();
        }

        /*---------------------------------------------------------------*/
        private void updateDescription() {
            // Lines are cleared first so repeated calls after quality or level clicks do not
            // append to old text; an empty stack leaves the list empty.
            descriptionLines.clear();
            if (currentStack.func_190926_b()) return;

            /* ------------- ARTEFACT ------------- */
            if (isArtifact) {
                IArtifact art  = (IArtifact) currentStack.func_77973_b();
                // The header quality is looked up from currentRarity itself, while the probe below
                // is given currentRarity + 1 as metadata.
                ArtifactRarity rar  = ArtifactRarity.fromMeta(currentRarity);

                /* «живой» предмет, с реальным уровнем */
                ItemStack probe = currentStack.func_77946_l();
                // The probe is a copy, so currentStack keeps metadata 1 while the stats are worked
                // out for the chosen quality and level.
                probe.func_77964_b(currentRarity + 1);
                // The level is written into the probe through ArtifactNBT, so
                // ArtifactUpgrades.effectiveFor sees the same quality and level the panel shows.
                ArtifactNBT.setLevel(probe, currentLevel);

                /* собственно расчёт */
                ArtifactProperties props = ArtifactUpgrades.effectiveFor(probe, art);

                /* шапка */
                descriptionLines.add(
                        I18n.func_135052_a("tooltip.level",   currentLevel));
                descriptionLines.add(
                        I18n.func_135052_a("tooltip.rarity",   rar.color + rar.getDisplayNameLocalized()));
                 // An empty string gives a blank spacer line between the header and the stat list.
                 descriptionLines.add("");

                // Получаем бонус 5-го уровня для вычитания (если это 5-й уровень)
                Map<ArtifactStat, Double> level5Bonus = Collections.emptyMap();
                // The level 5 bonus is fetched only at level 5; at every other level the map stays
                // empty and nothing is taken away.
                if (currentLevel == 5) {
                    Map<ArtifactStat, Double> activeBonus = art.getLevel5Bonus(probe);
                    if (activeBonus != null && !activeBonus.isEmpty()) {
                        level5Bonus = activeBonus;
                    }
                }

                // Собираем базовые параметры (без учета бонуса 5-го уровня)
                for (Map.Entry<ArtifactStat, Double> e : props.all().entrySet()) {
                    // Each stat's value from effectiveFor already includes any level 5 bonus for
                    // it, so the next lines take that bonus back out.
                    double totalValue = e.getValue();
                    double bonus5 = 0.0;
                    
                    // Вычитаем бонус 5-го уровня только если текущий уровень = 5
                    if (currentLevel == 5) {
                        Double bv = level5Bonus.get(e.getKey());
                        if (bv != null) bonus5 = bv;
                    }
                    
                    // Example at level 5: a total of 0.30 with a level 5 bonus of 0.10 on the same
                    // stat shows as 0.20. At lower levels bonus5 stays 0 and the total is shown
                    // unchanged.
                    double base = totalValue - bonus5;

                    // Stats whose remaining value is within 0.001 of zero are left out, so a stat
                    // made up only of the level 5 bonus is not listed as 0.
                    if (Math.abs(base) > 0.001) {
                        TextFormatting col = e.getKey().getColor(base);
                        descriptionLines.add(
                            col + e.getKey().formatValue(base) + " "
                            + I18n.func_135052_a(e.getKey().getTranslationKey())
                            + TextFormatting.RESET
                        );
                    }
                }

                // Добавляем информацию о бонусах в зависимости от режима
                if (art.isGroupRandomMode()) {
                    // Режим групп бонусов
                    List<Map<ArtifactStat, Double>> groups = art.getBonusGroups();
                    // A null or empty group list adds no section and no heading.
                    if (groups != null && !groups.isEmpty()) {
                        descriptionLines.add("");
                        descriptionLines.add(TextFormatting.GOLD + 
                            I18n.func_135052_a("tooltip.bonus_groups") + TextFormatting.RESET);
                            
                        // Groups are numbered from 1 in the text, and each group's stats are
                        // indented two spaces under its heading.
                        for (int i = 0; i < groups.size(); i++) {
                            Map<ArtifactStat, Double> group = groups.get(i);
                            descriptionLines.add(TextFormatting.YELLOW + 
                                I18n.func_135052_a("tooltip.group", i + 1) + TextFormatting.RESET);
                                
                            for (Map.Entry<ArtifactStat, Double> bonus : group.entrySet()) {
                                // Entries with a value of exactly zero are skipped inside a group.
                                if (bonus.getValue() != 0) {
                                    TextFormatting col = bonus.getKey().getColor(bonus.getValue());
                                    descriptionLines.add("  " + col
                                        + bonus.getKey().formatValue(bonus.getValue()) + " "
                                        + I18n.func_135052_a(bonus.getKey().getTranslationKey())
                                        + TextFormatting.RESET);
                                }
                            }
                        }
                    }
                } else {
                    // Обычный режим - добавляем информацию о бонусе 5-го уровня
                    List<Map<ArtifactStat, Double>> bonusOptions = art.getAllBonusOptions(probe);
                    // Options come from the probe, so they reflect the chosen quality and level.
                    // No options means no bonus section at all.
                    if (bonusOptions != null && !bonusOptions.isEmpty()) {
                        descriptionLines.add("");
                        // The separator rule needs to know in advance whether any option has more
                        // than one stat.
                        boolean hasMultiPropertyBonuses = bonusOptions.stream().anyMatch(bonus -> bonus.size() > 1);
                        
                        // Two or more options get the "one of" heading, and a single option gets
                        // the level 5 bonus heading.
                        if (bonusOptions.size() > 1) {
                            descriptionLines.add(TextFormatting.GOLD + 
                                I18n.func_135052_a("tooltip.one_of") + TextFormatting.RESET);
                        } else {
                            descriptionLines.add(TextFormatting.GOLD + 
                                I18n.func_135052_a("tooltip.bonus_lvl5") + TextFormatting.RESET);
                        }
                        
                        for (int i = 0; i < bonusOptions.size(); i++) {
                            Map<ArtifactStat, Double> bonus = bonusOptions.get(i);
                            
                            // A gray "---" goes before every option except the first, but only
                            // when there are several options and at least one of them has more
                            // than one stat. A list of single-stat options stays unbroken.
                            if (hasMultiPropertyBonuses && bonusOptions.size() > 1 && i > 0) {
                                descriptionLines.add(TextFormatting.GRAY + "---" + TextFormatting.RESET);
                            }
                            
                            if (bonus.size() == 1) {
                                for (Map.Entry<ArtifactStat, Double> b : bonus.entrySet()) {
                                    TextFormatting col = b.getKey().getColor(b.getValue());
                                    descriptionLines.add("  " + col
                                        + b.getKey().formatValue(b.getValue()) + " "
                                        + I18n.func_135052_a(b.getKey().getTranslationKey())
                                        + TextFormatting.RESET);
                                }
                            } else {
                                for (Map.Entry<ArtifactStat, Double> b : bonus.entrySet()) {
                                    TextFormatting col = b.getKey().getColor(b.getValue());
                                    descriptionLines.add("  " + col
                                        + b.getKey().formatValue(b.getValue()) + " "
                                        + I18n.func_135052_a(b.getKey().getTranslationKey())
                                        + TextFormatting.RESET);
                                }
                            }
                        }
                    }
                }

            /* ------------- CONTAINER ------------- */
            } else {
                // Containers and non-IArtifact entries start with their bold display name and a
                // blank line.
                descriptionLines.add(TextFormatting.BOLD + currentStack.func_82833_r());
                descriptionLines.add("");

                
                // Если это контейнер, показываем слоты и внутреннюю защиту
                if (currentStack.func_77973_b() instanceof ItemArtifactContainerBase) {
                    // Slot count and internal protection are asked from the container item for
                    // this stack.
                    ItemArtifactContainerBase containerItem = (ItemArtifactContainerBase) currentStack.func_77973_b();
                    
                    // Слоты
                    int slots = containerItem.getSlotCount(currentStack);
                    descriptionLines.add(TextFormatting.GOLD + 
                        I18n.func_135052_a("container.slots") + ": " + slots + TextFormatting.RESET);
                    
                    // Внутренняя защита
                    double internalProtection = containerItem.getInternalProtection(currentStack);
                    if (internalProtection > 0) {
                        // Protection is taken as a fraction and turned into a whole percent by
                        // truncating: 0.255 becomes 25. A value of 0 or less shows no protection
                        // line.
                        int protectionPercent = (int)(internalProtection * 100); 
                        descriptionLines.add(TextFormatting.GOLD + 
                            I18n.func_135052_a("container.internal_protection", protectionPercent) + TextFormatting.RESET);
                    }
                    
                    descriptionLines.add("");
                }
                // The container branch can also list base properties when the item implements
                // IArtifact; values within 0.001 of zero are left out, as in the artifact stat
                // list.
                if (currentStack.func_77973_b() instanceof IArtifact) {
                    IArtifact art = (IArtifact) currentStack.func_77973_b();
                    ArtifactProperties containerProps = art.getBaseProperties(currentStack);
                    if (containerProps != null && !containerProps.all().isEmpty()) {
                        descriptionLines.add(TextFormatting.GOLD + 
                            I18n.func_135052_a("tooltip.container_properties") + TextFormatting.RESET);
                        for (Map.Entry<ArtifactStat, Double> e : containerProps.all().entrySet()) {
                            if (Math.abs(e.getValue()) > 0.001) {
                                TextFormatting col = e.getKey().getColor(e.getValue());
                                descriptionLines.add(
                                    col + e.getKey().formatValue(e.getValue())
                                    + " " + I18n.func_135052_a(e.getKey().getTranslationKey())
                                    + TextFormatting.RESET);
                            }
                        }
                        descriptionLines.add("");
                    }
                }

                // The description key is the unlocalized name plus ".desc". If the translation
                // comes back equal to the key, no translation exists and the no-description line
                // is shown. Otherwise the text is wrapped to the panel width minus 20 pixels.
                String raw = I18n.func_135052_a(currentStack.func_77977_a() + ".desc");
                if (!raw.equals(currentStack.func_77977_a() + ".desc"))
                    descriptionLines.addAll(field_146289_q.func_78271_c(raw, width - 20));
                else
                    descriptionLines.add(I18n.func_135052_a("tooltip.no_desc"));
            }
        }

        /*---------------------------------------------------------------*/
        public void drawScreen(int mouseX, int mouseY, float partialTicks) {
            // The panel background is filled every frame, whether or not an item is selected.
            Gui.func_73734_a(x, y, x + width, y + height, 0xAA000000);

            // With nothing selected, only the prompt is drawn and the icon, boxes and description
            // are skipped.
            if (currentStack.func_190926_b()){
                field_146289_q.func_78276_b(I18n.func_135052_a("tooltip.choose_item"),
                        x + 10, y + 10, 0xFFFFFF);
                return;
            }

            /* -------- иконка предмета -------- */
            int textY = y + 10;
            // A copy gets the chosen quality as metadata, so artifacts show the icon for the
            // previewed quality; containers keep their own metadata.
            ItemStack disp = currentStack.func_77946_l();
            if (isArtifact) disp.func_77964_b(currentRarity + 1);

            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0, 0, 100);
            RenderHelper.func_74520_c();
            GlStateManager.func_179091_B();
            GlStateManager.func_179126_j();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

            float z = field_146297_k.func_175599_af().field_77023_b;
            // Same save, raise and restore of the item renderer z-level as in the list rows, so
            // the panel icon draws in front of the background.
            field_146297_k.func_175599_af().field_77023_b = 100f;
            field_146297_k.func_175599_af().func_180450_b(disp, x + 10, textY);
            field_146297_k.func_175599_af().func_180453_a(field_146289_q, disp, x + 10, textY, null);
            field_146297_k.func_175599_af().field_77023_b = z;
            
            RenderHelper.func_74518_a();
            GlStateManager.func_179097_i();
            GlStateManager.func_179101_C();
            GlStateManager.func_179121_F();

            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0, 0, 150);
            field_146289_q.func_78276_b(disp.func_82833_r(), x + 30, textY + 5, 0xFFFFFF);
            GlStateManager.func_179121_F();

            // The icon row takes 25 pixels. getTextAreaY and mouseClicked use the same 10 + 25
            // offset and must change along with this layout.
            textY += 25;

            /* -------- кнопки редкости/уровня -------- */
            if (isArtifact) {
            // The quality box fills the panel width minus 90 pixels. Together with the 10-pixel
            // gap and the 60-pixel level box this leaves 10 pixels on each side. mouseClicked
            // repeats these numbers for hit-testing.
            int rarityWidth = width - 90;
            int levelWidth = 60;
            int spacing = 10;
        
            // Левая кнопка (ширина меняется)
            Gui.func_73734_a(x + 10, textY, x + 10 + rarityWidth, textY + 20, 0xFF555555);
            // The quality label is centred by measuring its rendered width and halving the free
            // space on either side.
            String rarityStr = I18n.func_135052_a("artifact.quality") + ": " + ArtifactRarity.fromMeta(currentRarity).getDisplayNameLocalized();
            int rarityTextWidth = field_146289_q.func_78256_a(rarityStr);
            field_146289_q.func_78276_b(rarityStr, x + 10 + (rarityWidth - rarityTextWidth) / 2, textY + 6, 0xFFFFFF);
        
            // отступ 10
            int levelX = x + 10 + rarityWidth + spacing;

            // Правая кнопка 
            Gui.func_73734_a(levelX, textY, levelX + levelWidth, textY + 20, 0xFF555555);
            // The level box shows currentLevel, which the click handler keeps between 0 and 5.
            String levelStr = I18n.func_135052_a("artifact.level") + ": " + currentLevel;
            int levelTextWidth = field_146289_q.func_78256_a(levelStr);
            field_146289_q.func_78276_b(levelStr, levelX + (levelWidth - levelTextWidth) / 2, textY + 6, 0xFFFFFF);

            // The box row also takes 25 pixels, so the description starts 60 pixels below the
            // panel top for artifacts and 35 pixels below for other items.
            textY += 25;
        }

            /* -------- текст описания -------- */
            int availHeight = height - (textY - y) - 10;
            // Visible lines are the rows of font height that fit between the current textY and 10
            // pixels above the panel bottom. For example, a 200-pixel artifact panel leaves 130
            // pixels, which holds 14 lines if the font height is 9.
            int maxLines    = availHeight / field_146289_q.field_78288_b;
            // Continuing the example, 20 lines with 14 visible allow a scroll of at most 6. When
            // every line fits, the limit is 0.
            int maxScroll   = Math.max(0, descriptionLines.size() - maxLines);
            // Clamped here too, because a rarity or level change can shorten the description after
            // the player had scrolled down.
            scrollOffset    = MathHelper.func_76125_a(scrollOffset, 0, maxScroll);

            // Only the window from scrollOffset onward is drawn, one font height apart, stopping
            // at the last line.
            for (int i = scrollOffset; i < Math.min(descriptionLines.size(), scrollOffset + maxLines); i++) {
                field_146289_q.func_78276_b(descriptionLines.get(i), x + 10, textY, 0xFFFFFF);
                textY += field_146289_q.field_78288_b;
            }

            // --- полоса скролла ---
            if (descriptionLines.size() > maxLines) {
                // The scroll bar covers the panel height minus 20. Its thumb is scaled by the
                // visible share of the lines, with a minimum of 10 pixels. In the example, 14 of
                // 20 lines on a 180-pixel bar gives a 126-pixel thumb starting scrollOffset/20 of
                // the way down.
                int barH = height - 20;
                int thumbH = Math.max(10, (int)((float)maxLines / descriptionLines.size() * barH));
                int thumbY = y + 10 + (int)((float)scrollOffset / descriptionLines.size() * barH);
                Gui.func_73734_a(x + width - 5, thumbY, x + width, thumbY + thumbH, 0xFFAAAAAA);
            }
        }

        public void handleMouseInput() {
            // Reads the wheel change of the mouse event the screen is handling now; 0 means the
            // event was not a wheel turn.
            int scroll = Mouse.getEventDWheel();
            if (scroll != 0) {
                // Each wheel notch moves three lines whatever its size. Scrolling up (positive)
                // moves toward the first line.
                scrollOffset -= Integer.signum(scroll) * 3; 
                // The limit is worked out again from getTextAreaY instead of waiting for the next
                // frame, so the offset never goes past the end even for a moment.
                int availHeight = height - (getTextAreaY() - y) - 10;
                int maxLines = availHeight / field_146289_q.field_78288_b;
                int maxScroll = Math.max(0, descriptionLines.size() - maxLines);
                scrollOffset = MathHelper.func_76125_a(scrollOffset, 0, maxScroll);
            }
        }
        /**
         * Repeats the vertical layout of drawScreen without drawing: 10 pixels of padding, 25 for
         * the icon row and 25 more for the artifact boxes.
         */
        private int getTextAreaY() {
            int textY = y + 10 + 25; 
            if (isArtifact) {
                textY += 25; 
            }
            return textY;
        }
        /*---------------------------------------------------------------*/
        public void mouseClicked(int mx, int my, int btn) {
            // Clicks outside the panel, and any click while the selected item has no quality or
            // level boxes, are ignored.
            if (mx<x||mx>x+width||my<y||my>y+height||!isArtifact) return;
            
            // Используем ту же логику расчета, что в drawScreen
            int rarityWidth = width - 90;
            int levelWidth = 60;
            int spacing = 10;
            int levelX = x + 10 + rarityWidth + spacing;
            // Same top edge as the boxes in drawScreen. Both boxes are 20 pixels tall, and their
            // edges count as inside.
            int buttonY = y + 10 + 25; // +10 для начальной позиции иконки, +25 для кнопок
            
            // Проверяем клик по кнопке редкости (левая)
            if (mx >= x + 10 && mx <= x + 10 + rarityWidth && my >= buttonY && my <= buttonY + 20) {
                // Left click moves quality forward and right click moves it back, both wrapping
                // around. With four qualities, 3 goes to 0 on a left click and 0 goes to 3 on a
                // right click. Other mouse buttons change nothing but still save and rebuild.
                if (btn == 0) currentRarity = (currentRarity + 1) % ArtifactRarity.values().length;
                else if (btn == 1) currentRarity = (currentRarity - 1 + ArtifactRarity.values().length) % ArtifactRarity.values().length;
                // The key is the outer screen's selectedIndex, so the choice comes back when the
                // row is chosen again. The description is rebuilt right away with the new quality.
                itemRarities.put(selectedIndex, currentRarity); // сохранить
                updateDescription();
            } 
            // Проверяем клик по кнопке уровня (правая)
            else if (mx >= levelX && mx <= levelX + levelWidth && my >= buttonY && my <= buttonY + 20) {
                // Level is capped at 0 to 5 instead of wrapping: a left click at 5 and a right
                // click at 0 leave it unchanged. The value is then saved under the selected row
                // and the text rebuilt.
                if (btn == 0) currentLevel = Math.min(5, currentLevel + 1);
                else if (btn == 1) currentLevel = Math.max(0, currentLevel - 1);
                itemLevels.put(selectedIndex, currentLevel); // сохранить
                updateDescription();
            }
        }
    }
}
