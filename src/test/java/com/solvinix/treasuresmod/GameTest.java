package com.solvinix.treasuresmod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;

import org.junit.BeforeClass;

import standin.ClientLoop;
import standin.Game;
import standin.Launcher;

/**
 * Starts the game with the mod through the launcher, once per test JVM, in a temporary folder, and
 * gives the tests short ways to reach both sides of the player.
 */
public abstract class GameTest {
    protected static File runDir;
    protected static Game game;

    @BeforeClass
    public static void startGame() throws IOException {
        if (game == null) {
            runDir = Files.createTempDirectory("treasuresmod").toFile();
            game = Launcher.start(runDir);
        }
    }

    /** The local player's server entity. */
    protected static EntityPlayerMP player() {
        return game.localPlayer();
    }

    /** The local player's client entity. */
    protected static EntityPlayerSP clientPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }

    /** Puts the stack into the server player's main hand; the client learns it in the next tick. */
    protected static void hold(ItemStack stack) {
        player().func_184611_a(EnumHand.MAIN_HAND, stack);
        game.tick();
    }

    /** The screen the client shows, or null. */
    protected static GuiScreen screen() {
        return Minecraft.func_71410_x().field_71462_r;
    }

    /** The last chat line that reached the player, as text without formatting codes. */
    protected static String lastChat() {
        List<ITextComponent> chat = ClientLoop.chat();
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1).func_150260_c().replaceAll("\u00a7.", "");
    }

    /** The crafting result of a 3x3 grid filled from its first slot (null leaves a slot empty). */
    protected static ItemStack craft(ItemStack... grid) {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < grid.length; i++) {
            if (grid[i] != null) inv.func_70299_a(i, grid[i]);
        }
        return CraftingManager.func_82787_a(inv, game.world());
    }

    protected static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    protected static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
