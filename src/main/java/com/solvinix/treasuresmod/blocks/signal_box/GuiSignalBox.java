/*
 * Draws the signal box screen over a ContainerSignalBox built from the same player inventory and
 * tile. The background is two pieces of the chest texture. The foreground writes the box title and
 * the player inventory title. The full draw pass wraps the parent's rendering between
 * func_146276_q_ and func_191948_b.
 */
package com.solvinix.treasuresmod.blocks.signal_box;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client screen of the signal box, drawn with the vanilla chest texture cut to three rows.
 */
@SideOnly(Side.CLIENT)
public class GuiSignalBox extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
    private final InventoryPlayer playerInventory;
    private final TileEntitySignalBox tile;

    public GuiSignalBox(InventoryPlayer playerInv, TileEntitySignalBox tile, EntityPlayer player) {
        super(new ContainerSignalBox(playerInv, tile, player));
        this.playerInventory = playerInv;
        this.tile = tile;
        // field_146999_f is also the width passed to both background blits below.
        this.field_146999_f = 176;
        // With 168 here the player label lands at 168 - 96 + 2 = 74, just above the player rows
        // that ContainerSignalBox places from y 85.
        this.field_147000_g = 168;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(tile.func_145748_c_().func_150260_c(), 8, 6, 0x404040);
        this.field_146289_q.func_78276_b(playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // The top 71 px hold the title and three box rows; the player part is the texture's
        // bottom 96 px, taken from y 126.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, 71);
        // Placed at y offset 71 so the player piece starts exactly where the 71 px top piece ends.
        this.func_73729_b(this.field_147003_i, this.field_147009_r + 71, 0, 126, this.field_146999_f, 96);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // func_146276_q_ draws before the parent so the slots and items sit on top of it, and
        // func_191948_b runs last so nothing covers what it draws.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
