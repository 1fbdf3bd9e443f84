/*
 * Drives the running game through the client to check the CAK and UCAK scanner screens, the svecha
 * accuracy readout, the signal box command and its inventory, the scanner battery repair recipes,
 * and the signal and GUI id config files. The helpers work on the shared static game from
 * GameTest. standAt moves the player and syncs the position with two ticks. waitFor keeps ticking
 * in real time while a scanner screen works on its own thread. button finds a widget on the open
 * screen by its exact label. Tests that rewrite config files write the original text back and
 * reload it in finally blocks, so later tests see the defaults again.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.blocks.signal_box.GuiSignalBox;
import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;
import com.solvinix.treasuresmod.config.SignalConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.cak.GuiCAK;
import com.solvinix.treasuresmod.items.cak.PacketScanRequest;
import com.solvinix.treasuresmod.items.svecha.TreasureData;
import com.solvinix.treasuresmod.items.ucak.ClientSignalState;
import com.solvinix.treasuresmod.items.ucak.EventSignal;
import com.solvinix.treasuresmod.items.ucak.GuiUCAK;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.ClientLoop;
import standin.Input;
import standin.Launcher;

/** CAK and UCAK scanners, svecha, the signal box and its command, repair recipes and configs (default signal.cfg). */
public class SignalsTest extends GameTest {

    /** Puts the player at x, y, z (the surface is grass at y 63), looking ahead; returns the feet position. */
    static BlockPos standAt(int x, int y, int z) {
        game.tick(); // the client's last movement reaches the server first
        // The half-block offsets put the feet in the middle of block x, z, so the returned
        // BlockPos is the block the player occupies.
        player().func_70107_b(x + 0.5, y, z + 0.5);
        // Zeroing this angle gives the "looking ahead" of the contract; the svecha test later
        // turns the same field to 90 and -90 on the client player.
        player().field_70125_A = 0;
        // A second tick sends the new position out, so both sides agree before the caller acts.
        game.tick();
        return new BlockPos(x, y, z);
    }

    /** Ticks the game in real time (the scanner screens wait on their own threads) until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock limit of 15 seconds; at 50 ms per pass that allows about 300 passes before
        // the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Checked before each sleep, so a condition that never turns true fails the test with
            // "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives the screen's own thread real time to finish; ticking alone would not
            // advance it.
            Thread.sleep(50);
            game.tick();
        }
    }

    /**
     * Returns the first button on the open screen whose label equals the text exactly. Labels
     * change with state (the slider reads "RADIUS: 128", then "RADIUS: 8"), so callers must pass
     * the current one.
     */
    static GuiButton button(String label) {
        for (GuiButton b : screen().buttons()) {
            if (label.equals(b.field_146126_j)) return b;
        }
        // Throwing AssertionError makes a missing button a test failure rather than an error.
        throw new AssertionError("no button " + label);
    }

    /**
     * Reads the svecha's percentage back from the text drawn this frame: it drops the 10-character
     * "Accuracy: " prefix and the final character, then parses the digits between them.
     */
    private static int accuracyShown() {
        for (String s : ClientLoop.textDrawn()) {
            if (s.startsWith("Accuracy: ")) return Integer.parseInt(s.substring(10, s.length() - 1));
        }
        // -1 when no such line was drawn, which fails both the ">= 99" check and the "== 0" check.
        return -1;
    }

    /**
     * Builds a fresh stack of the item carrying the given damage; used for worn scanners and
     * detectors.
     */
    private static ItemStack damaged(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.func_77964_b(damage);
        return stack;
    }

    @Test
    public void cakScanFindsNearestRandomDirtAndSvechaPointsAtIt() throws Exception {
        BlockPos feet = standAt(40, 64, 40);
        // The treasure lies two blocks straight below the feet, matching the "Distance: 2 blocks"
        // readout. A second random dirt sits 3 east and 2 down, sqrt(9 + 4) ≈ 3.6 away, so the
        // scan must pick the nearer one.
        BlockPos treasure = feet.func_177979_c(2);
        game.world().func_175656_a(feet.func_177982_a(3, -2, 0), InitBlocks.RANDOM_DIRT.func_176223_P());
        game.world().func_175656_a(treasure, InitBlocks.RANDOM_DIRT.func_176223_P());
        hold(new ItemStack(InitItems.CAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiCAK);

        // Clicking 4 pixels in from the slider's left edge drags it to its lowest value, which the
        // label then shows as 8.
        GuiButton slider = button("RADIUS: 128");
        Input.mouseClick(slider.x + 4, slider.y + 10, 0);
        assertEquals("RADIUS: 8", slider.field_146126_j);
        Input.clickButton("SCAN");
        // The result comes from the screen's own thread, so waitFor ticks until the distance text
        // is drawn.
        waitFor(() -> ClientLoop.textDrawn().contains("Distance: 2 blocks"));
        // The server's held stack lost one point of durability; after the next tick the client's
        // copy shows the same.
        assertEquals(1, player().func_184614_ca().func_77952_i());
        game.tick();
        assertEquals(1, clientPlayer().func_184614_ca().func_77952_i());
        // The scan result is kept in TreasureData's static fields, which persist between tests in
        // this class.
        assertEquals(treasure, TreasureData.lastFoundTreasure);
        assertEquals(2.0, TreasureData.lastDistance, 0.0);

        Input.clickButton("CLOSE");
        hold(new ItemStack(InitItems.SVECHA));
        // With the treasure straight below, setting this angle to 90 faces it and must read at
        // least 99; the opposite angle, -90, must read 0.
        clientPlayer().field_70125_A = 90;
        game.tick();
        assertTrue(accuracyShown() >= 99);
        clientPlayer().field_70125_A = -90;
        game.tick();
        assertEquals(0, accuracyShown());
    }

    @Test
    public void cakScanRulesNoneFoundBrokenAndRadiusClamp() throws Exception {
        // Nothing within the radius (high in the air): dashes, one durability, no position sent.
        standAt(-40, 200, 40);
        // Captured before scanning so that assertSame can show the stored treasure reference is
        // the very same object after the empty scan.
        BlockPos before = TreasureData.lastFoundTreasure;
        hold(new ItemStack(InitItems.CAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        GuiButton slider = button("RADIUS: 128");
        Input.mouseClick(slider.x + 4, slider.y + 10, 0);
        Input.clickButton("SCAN");
        // waitFor is used instead of a fixed tick count because the answer comes from the screen's
        // thread.
        waitFor(() -> ClientLoop.textDrawn().contains("-----"));
        assertEquals(1, player().func_184614_ca().func_77952_i());
        assertSame(before, TreasureData.lastFoundTreasure);
        Input.clickButton("CLOSE");

        // A worn-out scanner shows BROKEN and cannot scan.
        hold(damaged(InitItems.CAK, 8));
        game.rightClickItem(EnumHand.MAIN_HAND);
        // The BROKEN button is present but disabled, so at damage 8 the player has no way to start
        // a scan.
        assertFalse(button("BROKEN").field_146124_l);
        Input.clickButton("CLOSE");

        // The server clamps a radius below the slider's range (a changed client) up to 8: dirt 4 away is found.
        BlockPos feet = standAt(-40, 64, 40);
        // The treasure is 3 east and 2 down, about 3.6 blocks away, so only a radius raised to 8
        // can reach it.
        BlockPos treasure = feet.func_177982_a(3, -2, 0);
        // Swaps every random dirt within 8 blocks on each axis for Blocks.field_150346_d, so the
        // block placed next is the only candidate.
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos p = feet.func_177982_a(x, y, z);
                    if (game.world().func_180495_p(p).func_177230_c() == InitBlocks.RANDOM_DIRT) {
                        game.world().func_175656_a(p, Blocks.field_150346_d.func_176223_P());
                    }
                }
            }
        }
        game.world().func_175656_a(treasure, InitBlocks.RANDOM_DIRT.func_176223_P());
        hold(new ItemStack(InitItems.CAK));
        // Sends a radius of 0 straight through the network channel, bypassing the slider's lower
        // limit.
        ModNetworkHandler.INSTANCE.sendToServer(new PacketScanRequest(0));
        // Two ticks pass before the stored position is checked, giving the packet time to reach
        // the server and be handled.
        game.ticks(2);
        assertEquals(treasure, TreasureData.lastFoundTreasure);
    }

    @Test
    public void ucakScanWithoutSignalSaysSo() throws Exception {
        standAt(0, 64, -40);
        hold(new ItemStack(InitItems.UCAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiUCAK);
        // The client's signal flag must be off before scanning; that is the case the "No signal."
        // answer covers.
        assertFalse(ClientSignalState.isSignalNearby());
        Input.clickButton("SCAN");
        // The UCAK answers through chat rather than screen text, so the wait polls the last chat
        // line.
        waitFor(() -> lastChat().equals("No signal."));
        assertEquals(1, player().func_184614_ca().func_77952_i());
        Input.clickButton("CLOSE");

        // At damage 8 the UCAK shows a disabled BROKEN button, as the CAK does.
        hold(damaged(InitItems.UCAK, 8));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertFalse(button("BROKEN").field_146124_l);
        Input.clickButton("CLOSE");
    }

    @Test
    public void spawnSignalBoxPlacesFilledBoxUnderPlayer() {
        BlockPos feet = standAt(-40, 64, -40);
        game.chat("/spawnsignalbox");
        assertEquals("Signal Box spawned under you with loot!", lastChat());
        // The box goes one block below the feet, replacing the surface block.
        BlockPos under = feet.func_177977_b();
        assertSame(InitBlocks.SIGNAL_BOX, game.world().func_180495_p(under).func_177230_c());
        TileEntitySignalBox box = (TileEntitySignalBox) game.world().func_175625_s(under);
        // Sums COINS_1 over every slot, since the coins may be split across several stacks; the
        // total must fall within the configured guaranteed range.
        int coins = 0;
        for (int i = 0; i < box.func_70302_i_(); i++) {
            if (box.func_70301_a(i).func_77973_b() == InitItems.COINS_1) coins += box.func_70301_a(i).func_190916_E();
        }
        assertTrue(coins >= SignalConfig.guaranteedCoinsMin && coins <= SignalConfig.guaranteedCoinsMax);

        // The box keeps its loot across a restart.
        ItemStack[] saved = new ItemStack[27];
        for (int i = 0; i < 27; i++) saved[i] = box.func_70301_a(i).func_77946_l();
        // Stopping the game and starting a new one on the same runDir reloads the world from disk,
        // so the box's contents must come back from its saved data.
        game.stop();
        game = Launcher.start(runDir);
        box = (TileEntitySignalBox) game.world().func_175625_s(under);
        // Compares each of the 27 slots with the snapshot taken before the restart.
        for (int i = 0; i < 27; i++) assertTrue(ItemStack.func_77989_b(saved[i], box.func_70301_a(i)));

        // Op level 2: a player without it gets no box.
        EntityPlayerMP other = game.addPlayer("Visitor");
        // -30.5 lies in block -31, so the block checked at y 63 is the surface block under the
        // visitor's feet.
        other.func_70107_b(-30.5, 64, -30.5);
        game.chat(other, "/spawnsignalbox");
        // An unchanged surface block at y 63 shows that no box was placed for the visitor.
        assertSame(Blocks.field_150349_c, game.world().func_180495_p(new BlockPos(-31, 63, -31)).func_177230_c());
    }

    @Test
    public void signalBoxOpensItsScreenAndLootCanBeTaken() {
        BlockPos feet = standAt(-20, 64, -40);
        // Emptying the inventory first keeps earlier items out of the count of taken loot.
        player().field_71071_by.func_174888_l();
        game.chat("/spawnsignalbox");
        BlockPos boxPos = feet.func_177977_b();
        TileEntitySignalBox box = (TileEntitySignalBox) game.world().func_175625_s(boxPos);
        game.rightClickBlock(boxPos, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiSignalBox);
        Container container = ((GuiSignalBox) screen()).field_147002_h;
        // The 27 box slots come first, followed by the 36 of the player's inventory.
        assertEquals(27 + 36, container.field_75151_b.size());

        int slot = 0;
        while (container.field_75151_b.get(slot).func_75211_c().func_190926_b()) slot++;
        ItemStack loot = box.func_70301_a(slot).func_77946_l();
        assertTrue(ItemStack.func_77989_b(loot, container.field_75151_b.get(slot).func_75211_c()));
        // Centres a 176 by 168 panel on the screen. The slot is hit 16 and 26 pixels in, plus 18
        // pixels per column and row of a 9-wide grid; for example, slot 10 lands at left + 34, top
        // + 44.
        int left = (screen().field_146294_l - 176) / 2;
        int top = (screen().field_146295_m - 168) / 2;
        // Holding shift during the click moves the whole stack into the player's inventory in one
        // step.
        Input.pressKey(Keyboard.KEY_LSHIFT, '\0');
        Input.mouseClick(left + 16 + slot % 9 * 18, top + 26 + slot / 9 * 18, 0);
        Input.releaseKey(Keyboard.KEY_LSHIFT);
        // One tick lets the server apply the click before the box slot is checked.
        game.tick();
        assertTrue(box.func_70301_a(slot).func_190926_b());
        // Adds up every player stack with the same item and metadata, because the moved stack may
        // have merged with or split across slots.
        int taken = 0;
        for (int i = 0; i < player().field_71071_by.func_70302_i_(); i++) {
            ItemStack s = player().field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == loot.func_77973_b() && s.func_77960_j() == loot.func_77960_j()) taken += s.func_190916_E();
        }
        assertEquals(loot.func_190916_E(), taken);
        // Escape closes the screen so later tests start without it.
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void repairRecipesRestoreDurabilityAndScannersCannotDig() {
        // Damage 6 falls to 2, so one BAT_AA restores 4 points on the CAK.
        ItemStack cak = craft(damaged(InitItems.CAK, 6), new ItemStack(InitItems.BAT_AA));
        assertSame(InitItems.CAK, cak.func_77973_b());
        assertEquals(2, cak.func_77952_i());
        // Grid order does not matter (BAT first, UCAK second), and damage 7 drops to 0.
        ItemStack ucak = craft(new ItemStack(InitItems.BAT), damaged(InitItems.UCAK, 7));
        assertSame(InitItems.UCAK, ucak.func_77973_b());
        assertEquals(0, ucak.func_77952_i());

        // Holding either scanner, an attempt to break the surface block under the feet must fail
        // and leave the block in place.
        BlockPos ground = standAt(20, 64, -40).func_177977_b();
        for (Item scanner : new Item[] {InitItems.CAK, InitItems.UCAK}) {
            hold(new ItemStack(scanner));
            assertFalse(game.breakBlock(ground));
            assertSame(Blocks.field_150349_c, game.world().func_180495_p(ground).func_177230_c());
        }
    }

    @Test
    public void repairRecipesRefuseWrongGrids() {
        // An undamaged CAK has nothing to repair, so the grid gives no result.
        assertTrue(craft(new ItemStack(InitItems.CAK), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        // Each scanner takes only its own battery: CAK with BAT and UCAK with BAT_AA give nothing.
        assertTrue(craft(damaged(InitItems.CAK, 6), new ItemStack(InitItems.BAT)).func_190926_b());
        assertTrue(craft(damaged(InitItems.UCAK, 6), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        // Any extra ingredient, even a second battery, also voids the recipe.
        assertTrue(craft(damaged(InitItems.CAK, 6), new ItemStack(InitItems.BAT_AA), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        assertTrue(craft(damaged(InitItems.UCAK, 6), new ItemStack(InitItems.BAT), new ItemStack(Blocks.field_150346_d)).func_190926_b());
        // A small repair never goes below zero damage.
        assertEquals(0, craft(damaged(InitItems.CAK, 1), new ItemStack(InitItems.BAT_AA)).func_77952_i());
    }

    @Test
    public void signalAndGuiIdConfigsAreWrittenWithDefaultsAndReadAgain() throws IOException {
        File signal = new File(runDir, "config/treasuresmod/signal.cfg");
        File ids = new File(runDir, "config/treasuresmod/treasuresmod.cfg");
        // Both texts are kept so that the finally block can write them back unchanged.
        String signalText = new String(Files.readAllBytes(signal.toPath()), StandardCharsets.UTF_8);
        String idsText = new String(Files.readAllBytes(ids.toPath()), StandardCharsets.UTF_8);
        assertTrue(signalText.contains("I:minTime=900"));
        assertTrue(signalText.contains("I:minDistance=256"));
        assertTrue(signalText.contains("I:signalBoxRemovalTime=10"));
        // The GUI id key is written quoted, because it contains spaces and parentheses.
        assertTrue(idsText.contains("I:\"GUI Signal Box(No Animation)\"=3"));
        assertEquals(3, ConfigHandler.GUI_SIGNAL_BOX);

        try {
            Files.write(signal.toPath(), signalText.replace("I:minDistance=256", "I:minDistance=300").getBytes(StandardCharsets.UTF_8));
            Files.write(ids.toPath(), idsText.replace("=3", "=40").getBytes(StandardCharsets.UTF_8));
            // Re-reading through the mod's own loaders makes the edited values take effect without
            // a restart.
            SignalConfig.loadConfig();
            ConfigHandler.init(ids);
            assertEquals(300, SignalConfig.minDistance);
            assertEquals(40, ConfigHandler.GUI_SIGNAL_BOX);
            // The new id opens the box on both sides.
            BlockPos feet = standAt(0, 64, -20);
            game.chat("/spawnsignalbox");
            game.rightClickBlock(feet.func_177977_b(), EnumFacing.UP, EnumHand.MAIN_HAND);
            assertTrue(screen() instanceof GuiSignalBox);
            // This check is made on the server player, so the new id must have worked there as
            // well as for the client screen asserted above.
            assertNotEquals(0, player().field_71070_bA.field_75152_c);
            Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
        } finally {
            // Runs even if an assertion failed: it writes back the exact texts read at the start
            // and reloads both configs.
            Files.write(signal.toPath(), signalText.getBytes(StandardCharsets.UTF_8));
            Files.write(ids.toPath(), idsText.getBytes(StandardCharsets.UTF_8));
            SignalConfig.loadConfig();
            ConfigHandler.init(ids);
        }
    }

    @Test
    public void signalConfigWithMaxTimeBelowMinTimeStillTicks() throws IOException {
        File signal = new File(runDir, "config/treasuresmod/signal.cfg");
        String signalText = read(signal);
        try {
            // A maxTime of 60 is below the default minTime of 900, which gives an inverted range.
            write(signal, signalText.replace("I:maxTime=1800", "I:maxTime=60"));
            SignalConfig.loadConfig();
            // A player joining after the reload makes the signal code handle the inverted range.
            // Two ticks must pass without failing and leave that player's signal inactive.
            EntityPlayerMP other = game.addPlayer("Latecomer");
            game.ticks(2);
            assertFalse(EventSignal.isSignalActive(other.func_110124_au()));
        } finally {
            write(signal, signalText);
            SignalConfig.loadConfig();
        }
    }
}
