package net.minecraft.client;


import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;


import standin.Game;

/** Stand-in for Minecraft's Minecraft (the client), written from this mod's calls; the host makes the one instance. */
public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public RayTraceResult field_71476_x;

    private final RenderManager renderManager = new RenderManager();
    private final RenderItem renderItem = new RenderItem();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final ItemColors itemColors = new ItemColors();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows a screen (null: none): the old one is told it closed, the new one is sized and initialised. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        // Unlike Minecraft's, which tells any current screen it closed and turns null into the
        // main menu when no world is loaded, this stub skips reopening the same screen, and null
        // always means no screen.
        if (old != null && screen != old) {
            old.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            KeyBinding.releaseAll();
            ScaledResolution res = new ScaledResolution(this);
            screen.setWorldAndResolution(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** addScheduledTask: on the client's game thread, as Game.schedule says. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return Game.get().schedule(Side.CLIENT, task);
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public ItemRenderer func_175597_ag() {
        return itemRenderer;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }
}
