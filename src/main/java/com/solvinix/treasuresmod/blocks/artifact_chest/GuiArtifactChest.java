/*
 * Draws the artifact chest screen over a ContainerArtifactChest. It shows a 256-by-256 texture
 * centred on screen, the chest title and the player inventory name in dark grey, the dimmed world
 * backdrop, and tooltips for hovered items.
 */
package com.solvinix.treasuresmod.blocks.artifact_chest;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiArtifactChest extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("treasuresmod", "textures/gui/artifact_chest.png");
    private final IInventory playerInventory;
    private final TileEntityArtifactChest tile;

    public GuiArtifactChest(IInventory playerInv, TileEntityArtifactChest tile) {
        super(new ContainerArtifactChest(playerInv, tile));
        this.playerInventory = playerInv;
        this.tile = tile;
        // 256 by 256 is both the region copied from the texture and the frame for the slot layout,
        // whose hotbar row starts at y 233.
        this.field_146999_f = 256;
        this.field_147000_g = 256;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String title = I18n.func_135052_a("container.artifact_chest");
        this.field_146289_q.func_78276_b(title, 8, 4, 0x404040);
        // The label's y is 256 - 96 + 3 = 163, above the player grid that starts at 175.
        this.field_146289_q.func_78276_b(playerInventory.func_145748_c_().func_150260_c(),
                48, this.field_147000_g - 96 + 3, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // The colour is reset to opaque white so the background texture is not tinted.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Order matters: the world is dimmed first, then the screen and slots are drawn, and the
        // tooltip goes last so it sits on top.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
