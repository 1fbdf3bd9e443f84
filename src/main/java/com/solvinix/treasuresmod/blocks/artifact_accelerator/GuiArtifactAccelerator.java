/*
 * Client screen for the artifact accelerator that draws the background and slot labels, then reads
 * the tile's item handler on each foreground draw to show the artifact's level, the success
 * chance, its current stats and a preview of the next level's stats. The single button only sends
 * a PacketRequestArtifactUpgrade carrying the tile's position; the tile's upgradeArtifact holds
 * the upgrade and serum rules this screen mirrors. The button's enabled state and label are
 * recomputed in every foreground draw, so they follow the slot contents as they change.
 */
package com.solvinix.treasuresmod.blocks.artifact_accelerator;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.items.artefacts.ArtifactNBT;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactCatalyst;
import com.solvinix.treasuresmod.items.artefacts.ItemSerumOfChange;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketRequestArtifactUpgrade;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.ItemStackHandler;

public class GuiArtifactAccelerator extends GuiContainer {

    private static final ResourceLocation BG =
            new ResourceLocation("treasuresmod", "textures/gui/artifact_accelerator.png");

    private final TileArtifactAccelerator tile;
    private GuiButton btnUpgrade;

    public GuiArtifactAccelerator(InventoryPlayer playerInv, TileArtifactAccelerator tile) {
        super(new ContainerArtifactAccelerator(playerInv, tile));
        this.tile = tile;
        // The screen is 256 by 166 pixels; all label and button positions below are offsets inside
        // that area.
        this.field_146999_f = 256;
        this.field_147000_g = 166;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int x = field_147003_i + 62;
        int y = field_147009_r + 60;
        // Button id 0 is the id func_146284_a checks; its label is swapped between upgrade and
        // downgrade in func_146979_b.
        btnUpgrade = new GuiButton(0, x, y + 1, 52, 20, I18n.func_135052_a("gui.upgrade"));
        this.field_146292_n.add(btnUpgrade);
    }


    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            // Only the tile position is sent; the packet carries no slot contents or chance.
            ModNetworkHandler.INSTANCE.sendToServer(new PacketRequestArtifactUpgrade(tile.func_174877_v()));
        }
        super.func_146284_a(button);
    }


    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(BG);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);

    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.title"), 8, 6, 0x404040);

        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.art"), 12, 26, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.bat"), 68, 26, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.cat"), 124, 26, 0x404040);

        // The slot constants are shared with TileArtifactAccelerator so both sides read the same
        // slots.
        ItemStackHandler inv = tile.getItems();
        ItemStack artifact = inv.getStackInSlot(TileArtifactAccelerator.SLOT_ARTIFACT);
        ItemStack catalyst = inv.getStackInSlot(TileArtifactAccelerator.SLOT_CATALYST);

        // With no artifact the button is disabled and no level, chance or stat text is drawn.
        if (artifact.func_190926_b() || !(artifact.func_77973_b() instanceof IArtifact)) {
            btnUpgrade.field_146124_l = false;
            return;
        }

        IArtifact type = (IArtifact) artifact.func_77973_b();

        int level = ArtifactNBT.getLevel(artifact);
        boolean hasCatalyst = !catalyst.func_190926_b() && catalyst.func_77973_b() instanceof ItemArtifactCatalyst;
        boolean isSerum = !catalyst.func_190926_b() && catalyst.func_77973_b() instanceof ItemSerumOfChange;
        // Mirrors the tile's rule: a serum on a level 0 artifact falls back to the normal upgrade
        // chance.
        boolean downgradePossible = isSerum && level > 0;

        int chance;

        if (downgradePossible) {
            chance = ArtifactRarityConfig.serumDowngradeChance;
        } else {
            chance = ArtifactUpgrades.computeSuccessChance(artifact, hasCatalyst);
        }

        ArtifactProperties current = ArtifactUpgrades.effectiveFor(artifact, type);
        ArtifactProperties next = ArtifactUpgrades.previewNextLevel(artifact, type);

        ArtifactProperties baseProps = type.getBaseProperties(artifact);
        // Stats in the base properties are the ones listed under current and next; the level 5
        // bonus list shows only stats outside this set, so a stat is not drawn twice.
        Set<ArtifactStat> baseStats = new HashSet<>(baseProps.all().keySet());

        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.level", level), 182, 8, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.chance", chance), 61, 53, 0x2EA44F);


        // Stat lists are drawn at half scale, so raw positions are divided by the scale
        final float scale = 0.5F;
        final int rawXCol = 182;
        final int rawYCurrent = 17;
        final int rawYNext = 83;
        final int rawYStep = 5;

        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(scale, scale, 1.0F);

        // Coordinates are divided by the scale so they land where intended once scaled: 182 / 0.5
        // = 364 and 17 / 0.5 = 34, which the 0.5 scale maps back to 182 and 17; each step of 5
        // becomes 10 scaled units.
        int x = (int)(rawXCol / scale);
        int y = (int)(rawYCurrent / scale);

        field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.current"), x, y, 0x404040);
        y += (int)(rawYStep / scale);

        for (Map.Entry<ArtifactStat, Double> e : current.all().entrySet()) {
            if (!baseStats.contains(e.getKey()))
                continue;

            String label = I18n.func_135052_a("stat." + e.getKey().name().toLowerCase());
            double val = e.getValue();

            int color = 0x208020;

            // Protection stats are shown green when negative, red otherwise
            if (e.getKey() == ArtifactStat.COLD || e.getKey() == ArtifactStat.RAD ||
                    e.getKey() == ArtifactStat.BIO || e.getKey() == ArtifactStat.TERM ||
                    e.getKey() == ArtifactStat.PSI) {
                // For example a COLD value of -2.0 is drawn green and +2.0 red; other stats stay
                // green whatever their sign.
                color = val < 0 ? 0x208020 : 0x802020;
            }

            // %+.1f always prints a sign and one decimal, so 3 is shown as +3.0.
            field_146289_q.func_78276_b(String.format("%s: %+.1f", label, val), x, y, color);
            y += (int)(rawYStep / scale);

            // y * scale turns y back into screen pixels; once the next row would start below 200
            // the list stops.
            if (y * scale > 200) break;
        }

        // At level 5 the extra stats from getLevel5Bonus follow the current list, continuing from
        // the same y so they share its 200-pixel cut-off.
        if (level == 5) {
            Map<ArtifactStat, Double> bonusMap = type.getLevel5Bonus(artifact);
            if (bonusMap != null && !bonusMap.isEmpty()) {

                for (Map.Entry<ArtifactStat, Double> e : bonusMap.entrySet()) {
                    if (baseStats.contains(e.getKey()))
                        continue;

                    String label = I18n.func_135052_a("stat." + e.getKey().name().toLowerCase());
                    double val = e.getValue();

                    int color = 0x208020;

                    if (e.getKey() == ArtifactStat.COLD || e.getKey() == ArtifactStat.RAD ||
                            e.getKey() == ArtifactStat.BIO || e.getKey() == ArtifactStat.TERM ||
                            e.getKey() == ArtifactStat.PSI) {
                        color = val < 0 ? 0x208020 : 0x802020;
                    }

                    field_146289_q.func_78276_b(String.format("%s: %+.1f", label, val), x, y, color);
                    y += (int)(rawYStep / scale);

                    if (y * scale > 200)
                        break;
                }
            }
        }
        // Pops the matrix pushed before the current list, restoring full scale before the next
        // block.
        GlStateManager.func_179121_F();

        // Level 5 is treated as the top level, so no next-level preview is drawn there, nor before
        // a downgrade.
        if (level < 5 && !downgradePossible) {

            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(scale, scale, 1.0F);

            x = (int)(rawXCol / scale);
            // The next list starts at screen y 83 (scaled 166), below the current list's area.
            y = (int)(rawYNext / scale);

            field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.next"), x, y, 0x404040);
            y += (int)(rawYStep / scale);

            for (Map.Entry<ArtifactStat, Double> e : next.all().entrySet()) {
                if (!baseStats.contains(e.getKey()))
                    continue;

                String label = I18n.func_135052_a("stat." + e.getKey().name().toLowerCase());
                // Preview values are always red, without the protection-stat colouring used above.
                field_146289_q.func_78276_b(String.format("%s: %+.1f", label, e.getValue()), x, y, 0x802020);
                y += (int)(rawYStep / scale);

                if (y * scale > 200)
                    break;
            }

            if (level == 4) {
                // Upgrading from 4 reaches level 5, where the tile calls ensureBonusInitialized,
                // so the preview only announces a bonus instead of listing it.
                field_146289_q.func_78276_b(I18n.func_135052_a("gui.artifact_accelerator.random_bonus"), x, y, 0x802020);
            }
            GlStateManager.func_179121_F();
        }



        boolean isContainer = artifact.func_77973_b() instanceof ItemArtifactContainerBase;

        // Enabled when the artifact is not a container and there is a level to gain (below 5) or a
        // serum downgrade to make; for example level 5 with a catalyst disables it.
        btnUpgrade.field_146124_l = !isContainer && (level < 5 || downgradePossible);

        if (downgradePossible) {
            btnUpgrade.field_146126_j = I18n.func_135052_a("gui.downgrade");
        } else {
            btnUpgrade.field_146126_j = I18n.func_135052_a("gui.upgrade");
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // func_146276_q_ is called before super draws the container and func_191948_b after it, in
        // this order every frame.
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);

    }
}
