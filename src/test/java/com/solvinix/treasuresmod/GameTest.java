package com.solvinix.treasuresmod;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.junit.BeforeClass;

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
}
