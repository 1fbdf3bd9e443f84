/*
 * Client-only container screen for managing artifacts, built over ContainerArtifactManager. Each
 * frame the background texture is chosen from the container's last active slot count. The
 * foreground draws the title, the inventory label and an optional multi-line summary at half
 * scale, and a "?" button opens the handbook screen with this screen as its parent.
 * buildSummaryWithProtection composes a summary from the container item in slot 0, using its base
 * properties, its installed artifacts and its internal protection; setSummaryText stores whatever
 * text is to be shown. While the container slot is blocked, a translucent grey square is drawn
 * over it before the tooltip.
 */
package com.solvinix.treasuresmod.client.gui;

import com.solvinix.treasuresmod.inventory.ContainerArtifactManager;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.containers.capability.CapabilityArtifactContainer;
import com.solvinix.treasuresmod.items.containers.capability.IArtifactContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiArtifactManager extends GuiContainer {

    /**
     * Keys 0 to 21 each map to their own background texture; the background method falls back to
     * the plain texture for any other active slot count.
     */
    private static final Map<Integer, ResourceLocation> BG_TEXTURES = new HashMap<>();
    static {
        BG_TEXTURES.put(0,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_0.png"));
        BG_TEXTURES.put(1,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_1.png"));
        BG_TEXTURES.put(2,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_2.png"));
        BG_TEXTURES.put(3,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_3.png"));
        BG_TEXTURES.put(4,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_4.png"));
        BG_TEXTURES.put(5,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_5.png"));
        BG_TEXTURES.put(6,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_6.png"));
        BG_TEXTURES.put(7,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_7.png"));
        BG_TEXTURES.put(8,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_8.png"));
        BG_TEXTURES.put(9,  new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_9.png"));
        BG_TEXTURES.put(10, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_10.png"));
        BG_TEXTURES.put(11, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_11.png"));
        BG_TEXTURES.put(12, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_12.png"));
        BG_TEXTURES.put(13, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_13.png"));
        BG_TEXTURES.put(14, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_14.png"));
        BG_TEXTURES.put(15, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_15.png"));
        BG_TEXTURES.put(16, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_16.png"));
        BG_TEXTURES.put(17, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_17.png"));
        BG_TEXTURES.put(18, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_18.png"));
        BG_TEXTURES.put(19, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_19.png"));
        BG_TEXTURES.put(20, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_20.png"));
        BG_TEXTURES.put(21, new ResourceLocation("treasuresmod", "textures/gui/artifact_manager_21.png"));
    }

    private GuiButton helpButton;

    /**
     * Fixes the panel at 256 by 166 pixels; both the centring in the background method and the
     * inventory label offset depend on these sizes.
     */
    public GuiArtifactManager(InventoryPlayer invPlayer) {
        super(new ContainerArtifactManager(invPlayer));
        this.field_146999_f = 256;
        this.field_147000_g = 166;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing first leaves the help button with id 0 as the only button, whatever the
        // superclass added.
        this.field_146292_n.clear();
        // The 20 by 20 button sits 21 pixels left of the panel's left edge and 5 below its top, so
        // it hangs just outside the panel.
        this.field_146292_n.add(new GuiButton(0, field_147003_i - 21, field_147009_r + 5, 20, 20, "?"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Only id 0 is ever added, so a press on the help button opens the handbook, which is
        // given this screen so it can come back here.
        if (button.field_146127_k == 0) {
            field_146297_k.func_147108_a(new GuiArtifactHandbook(this));
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        ContainerArtifactManager cont = (ContainerArtifactManager) field_147002_h;
        // The slot count is read from the container on every frame, so the texture follows changes
        // without rebuilding the screen.
        int activeSlots = cont.getLastActiveSlots();
        ResourceLocation tex = BG_TEXTURES.getOrDefault(activeSlots,
                new ResourceLocation("treasuresmod", "textures/gui/artifact_manager.png"));
        field_146297_k.func_110434_K().func_110577_a(tex);
        // Centres the panel: on a 480 by 270 screen, x = (480 - 256) / 2 = 112 and y = (270 - 166)
        // / 2 = 52.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    /**
     * Never null: the setter turns null into an empty string, and the foreground skips drawing
     * when the text is empty.
     */
    private String summaryText = "";

    public void setSummaryText(String text) {
        this.summaryText = (text != null) ? text : "";
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("container.artifact_manager"),
                8,
                5,
                0x404040
        );
        // The inventory label's y is 166 - 96 + 2 = 72 pixels below the panel top.
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("container.inventory"),
                8,
                this.field_147000_g - 96 + 2,
                0x404040
        );
        if (!summaryText.isEmpty()) {
            // Everything inside the push/pop block is drawn at half size, so positions are divided
            // by the scale first: x 180 becomes 360 and y 6 becomes 12 in scaled units, which
            // lands back at 180, 6 on the panel.
            float scale = 0.5f;
            int startX = 180;
            int startY = 6;
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(scale, scale, 1.0f);
            int scaledX = (int)(startX / scale);
            int scaledY = (int)(startY / scale);
            String[] lines = summaryText.split("\n");
            for (String line : lines) {
                this.field_146289_q.func_78276_b(line, scaledX, scaledY, 0x404040);
                // Each line steps 8 scaled units, which is 4 pixels on screen, so the half-size
                // lines sit close together.
                scaledY += 8;
            }
            // Popping the matrix restores full scale for anything drawn after the summary.
            GlStateManager.func_179121_F();
        }
    }

    private String buildSummaryWithProtection() {
        ItemStack containerStack = getContainerStack();
        // An empty slot yields an empty summary, which the foreground then does not draw.
        if (containerStack.func_190926_b()) return "";
        // Totals start from empty properties, and each source is folded in with merge, one at a
        // time.
        ArtifactProperties totalProps = new ArtifactProperties();
        if (containerStack.func_77973_b() instanceof ItemArtifactContainerBase) {
            ArtifactProperties baseProps = ((ItemArtifactContainerBase) containerStack.func_77973_b()).getBaseProperties(containerStack);
            totalProps = ArtifactProperties.merge(totalProps, baseProps);
        }
        IArtifactContainerData cap = containerStack.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
        if (cap != null) {
            IItemHandler handler = cap.getArtifactsHandler();
            int activeSlots = cap.getActiveSlots();
            // Only the first activeSlots slots of the artifact handler count; empty stacks and
            // items that are not IArtifact are left out.
            for (int i = 0; i < activeSlots; i++) {
                ItemStack artifactStack = handler.getStackInSlot(i);
                if (!artifactStack.func_190926_b() && artifactStack.func_77973_b() instanceof IArtifact) {
                    // Each artifact contributes its effective properties as computed by
                    // ArtifactUpgrades for that stack, not the item's bare values.
                    ArtifactProperties eff = ArtifactUpgrades.effectiveFor(artifactStack, (IArtifact) artifactStack.func_77973_b());
                    totalProps = ArtifactProperties.merge(totalProps, eff);
                }
            }
        }
        if (containerStack.func_77973_b() instanceof ItemArtifactContainerBase) {
            double protection = ((ItemArtifactContainerBase) containerStack.func_77973_b()).getInternalProtection(containerStack);
            // Protection scales down only the positive values of the five listed stats, and only
            // after every artifact is merged. For protection 0.25, a RAD total of 2.0 becomes 2.0
            // * 0.75 = 1.5, while negative and zero values and the other stats stay as they are.
            if (protection > 0.0) {
                for (ArtifactStat stat : new ArtifactStat[]{
                        ArtifactStat.PSI,
                        ArtifactStat.TERM,
                        ArtifactStat.RAD,
                        ArtifactStat.BIO,
                        ArtifactStat.COLD
                }) {
                    double val = totalProps.get(stat);
                    if (val > 0.0) {
                        totalProps = totalProps.with(stat, val * (1.0 - protection));
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        boolean hasAny = false;
        // Lines follow the enum's declaration order and zero-valued stats are omitted; each line
        // is the translated stat name, a colon and the stat's own formatting of the value.
        for (ArtifactStat stat : ArtifactStat.values()) {
            double val = totalProps.get(stat);
            if (val != 0.0) {
                if (!hasAny) {
                    hasAny = true;
                }
                String statName = I18n.func_135052_a(stat.getTranslationKey());
                String formattedValue = stat.formatValue(val);
                sb.append(statName).append(": ").append(formattedValue).append("\n");
            }
        }
        // hasAny is set only when a nonzero stat is appended, so the method returns an empty
        // string when every total is zero.
        if (!hasAny) {
            return "";
        }
        String result = sb.toString();
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private ItemStack getContainerStack() {
        // Slot 0 of the container is taken as the artifact container slot, and the summary reads
        // from whatever stack sits there.
        return this.field_147002_h.func_75139_a(0).func_75211_c();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The superclass draws first, so the overlay lands on top of the slot's item.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        ContainerArtifactManager container = (ContainerArtifactManager) field_147002_h;
        // Dark overlay over the container slot while it is blocked
        if (container.isContainerSlotBlocked()) {
            // 8 and 15 are the slot's offset inside the panel, and the quad covers the 16 by 16
            // item area.
            int slotX = field_147003_i + 8;
            int slotY = field_147009_r + 15;
            // Texturing is turned off so the quad is a flat colour, blending is turned on so the
            // 0.6 alpha lets the item show through dimly, and depth testing is turned off so the
            // item cannot hide the quad.
            GlStateManager.func_179090_x();
            GlStateManager.func_179147_l();
            GlStateManager.func_179097_i();
            GlStateManager.func_179131_c(0.2f, 0.2f, 0.2f, 0.6f);
            Tessellator tess = Tessellator.func_178181_a();
            BufferBuilder buf = tess.func_178180_c();
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
            // Vertices go bottom-left, bottom-right, top-right, top-left, all at the screen's z
            // level.
            buf.func_181662_b(slotX, slotY + 16, this.field_73735_i).func_181675_d();
            buf.func_181662_b(slotX+16, slotY+16, this.field_73735_i).func_181675_d();
            buf.func_181662_b(slotX+16, slotY, this.field_73735_i).func_181675_d();
            buf.func_181662_b(slotX, slotY, this.field_73735_i).func_181675_d();
            tess.func_78381_a();
            // State is restored in reverse order and the colour is reset to opaque white;
            // otherwise the grey tint and disabled texturing would carry into the tooltip and
            // later rendering.
            GlStateManager.func_179126_j();
            GlStateManager.func_179084_k();
            GlStateManager.func_179098_w();
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        }
        // The tooltip comes last, so the overlay does not darken it.
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The G key is handled here and returns early, so the superclass key handling never sees
        // it.
        if (keyCode == Keyboard.KEY_G) {
            this.field_146297_k.field_71439_g.func_71053_j();
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }
}
