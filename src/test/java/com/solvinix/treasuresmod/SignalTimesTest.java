/*
 * Starts its own game with a signal.cfg that makes signals, the scan lock and box removal last
 * only a minute or two, then follows them by world time. Each test stands at its own spot, ticks
 * until the client reports a signal nearby, and scans through the UCAK screen's SCAN and CLOSE
 * buttons or by sending scan packets straight to the server. Results are read from the block
 * placed, SignalBoxData, SignalManager, EventSignal, chat and item damage. The helpers time() and
 * tickUntil() let assertions fall just before and just after a configured moment.
 */
package com.solvinix.treasuresmod;

import static com.solvinix.treasuresmod.SignalsTest.standAt;
import static com.solvinix.treasuresmod.SignalsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.cak.PacketScanRequest;
import com.solvinix.treasuresmod.items.ucak.ClientSignalCache;
import com.solvinix.treasuresmod.items.ucak.ClientSignalState;
import com.solvinix.treasuresmod.items.ucak.EventSignal;
import com.solvinix.treasuresmod.items.ucak.GuiUCAK;
import com.solvinix.treasuresmod.items.ucak.PacketRequestScanSignal;
import com.solvinix.treasuresmod.items.ucak.SignalBoxData;
import com.solvinix.treasuresmod.items.ucak.SignalManager;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Input;
import standin.Launcher;

/** Signals, UCAK scans, the scan lock and the timed removal of boxes, in a game started with a short signal.cfg. */
public class SignalTimesTest extends GameTest {
    /**
     * pendingDelay=1 in ticks at 20 per second: 1200 ticks; loops waiting for a signal allow 100
     * ticks beyond that.
     */
    private static final int LOCK_TICKS = 60 * 20;
    /**
     * signalBoxRemovalTime=2 in ticks: 2400.
     */
    private static final int REMOVAL_TICKS = 2 * 60 * 20;
    /**
     * Written as both the least and the greatest distance, so the test can bound where the box
     * lands.
     */
    private static final int DISTANCE = 8;

    /** Shadows GameTest's start: signal.cfg is written before the game reads it. */
    @BeforeClass
    public static void startGame() throws IOException {
        // JUnit runs this method in place of the shadowed one, so the config exists before
        // Launcher.start reads it.
        runDir = Files.createTempDirectory("treasuresmod").toFile();
        File config = new File(runDir, "config/treasuresmod/signal.cfg");
        config.getParentFile().mkdirs();
        String text = "signal {\n I:minTime=1\n I:maxTime=1\n I:pendingDelay=1\n I:signalBoxRemovalTime=2\n}\n"
                + "distance {\n I:minDistance=" + DISTANCE + "\n I:maxDistance=" + DISTANCE + "\n}\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        game = Launcher.start(runDir);
    }

    private static long time() {
        return game.world().func_82737_E();
    }

    private static void tickUntil(long worldTime) {
        while (time() < worldTime) game.tick();
    }

    /** Waits for a ready signal, scans with a fresh UCAK through its screen; returns the world time of the scan. */
    private static long scanWithReadySignal() throws InterruptedException {
        // Up to 1300 ticks, enough for a lock to end and a new signal to arrive.
        for (int i = 0; i < LOCK_TICKS + 100 && !ClientSignalState.isSignalNearby(); i++) game.tick();
        assertTrue(ClientSignalState.isSignalNearby());
        hold(new ItemStack(InitItems.UCAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        Input.clickButton("SCAN");
        // The client dropping its nearby flag is how the test knows the server has run the scan.
        waitFor(() -> !ClientSignalState.isSignalNearby());
        Input.clickButton("CLOSE");
        return time() - 1; // the scan ran in the server half of the last tick, before the world time went on
    }

    @Test
    public void readySignalLetsUcakPlaceAFilledBoxThenLocksScans() throws Exception {
        BlockPos feet = standAt(0, 64, 0);
        for (int i = 0; i < LOCK_TICKS + 100 && !ClientSignalState.isSignalNearby(); i++) game.tick();
        hold(new ItemStack(InitItems.UCAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiUCAK);
        assertTrue(ClientSignalState.isSignalNearby());
        // The bar count for this player must fall within 1 to 5.
        int bars = ClientSignalCache.getBars(clientPlayer().func_110124_au());
        assertTrue(bars >= 1 && bars <= 5);

        Input.clickButton("SCAN");
        waitFor(() -> !ClientSignalState.isSignalNearby());
        long scanned = time();
        BlockPos box = SignalBoxData.getSignalBox(clientPlayer().func_110124_au());
        assertNotNull(box);
        assertSame(InitBlocks.SIGNAL_BOX, game.world().func_180495_p(box).func_177230_c());
        // The box must rest on the block type the assertion names, one below it.
        assertSame(Blocks.field_150349_c, game.world().func_180495_p(box.func_177977_b()).func_177230_c());
        // Only x and z count; the box may be 8 to 23 blocks away, for instance 8 straight along
        // one axis.
        double away = Math.hypot(box.func_177958_n() - feet.func_177958_n(), box.func_177952_p() - feet.func_177952_p());
        assertTrue("box " + away + " away", away >= DISTANCE && away <= DISTANCE + 15);
        assertFalse(((TileEntitySignalBox) game.world().func_175625_s(box)).func_191420_l());

        // A second scan while locked places nothing and says so.
        Input.clickButton("SCAN");
        // The refused scan still wears the UCAK: damage reaches 2 after two scans, and the box
        // stays the one from the first.
        waitFor(() -> lastChat().equals("Wait till next signal."));
        assertEquals(box, SignalBoxData.getSignalBox(clientPlayer().func_110124_au()));
        assertEquals(2, player().func_184614_ca().func_77952_i());
        Input.clickButton("CLOSE");

        // The lock runs out after pendingDelay; then a new signal comes in its configured time.
        tickUntil(scanned + LOCK_TICKS - 10);
        assertFalse(ClientSignalState.isSignalNearby());
        tickUntil(scanned + LOCK_TICKS + 30);
        assertTrue(ClientSignalState.isSignalNearby());
    }

    @Test
    public void signalBoxIsRemovedAfterConfiguredTimeEvenOnceTheLockEnded() throws Exception {
        standAt(40, 64, -40);
        long scanned = scanWithReadySignal();
        BlockPos box = SignalBoxData.getSignalBox(clientPlayer().func_110124_au());
        assertSame(InitBlocks.SIGNAL_BOX, game.world().func_180495_p(box).func_177230_c());
        // The box must still stand one tick before the removal time and be air in both worlds one
        // tick after, though the lock ended long before.
        tickUntil(scanned + REMOVAL_TICKS - 1);
        assertSame(InitBlocks.SIGNAL_BOX, game.world().func_180495_p(box).func_177230_c());
        tickUntil(scanned + REMOVAL_TICKS + 1);
        assertTrue(game.world().func_175623_d(box));
        assertTrue(game.client.field_71441_e.func_175623_d(box));
    }

    @Test
    public void scanPacketsDoNothingWithoutAWorkingScannerInHand() {
        // Each test stands far from the others so their boxes and blocks do not meet.
        standAt(-40, 64, 40);
        for (int i = 0; i < LOCK_TICKS + 100 && !ClientSignalState.isSignalNearby(); i++) game.tick();
        assertTrue(ClientSignalState.isSignalNearby());
        ItemStack worn = new ItemStack(InitItems.UCAK);
        // The damage is set to its greatest value, giving a UCAK that cannot scan.
        worn.func_77964_b(worn.func_77958_k());
        for (ItemStack held : new ItemStack[] {new ItemStack(InitItems.COPPER_SWORD), worn}) {
            int damage = held.func_77952_i();
            hold(held);
            // The packet goes straight to the server, past the screen; neither item may lose
            // durability and the signal must stay.
            ModNetworkHandler.INSTANCE.sendToServer(new PacketRequestScanSignal());
            game.ticks(2);
            assertEquals(damage, player().func_184614_ca().func_77952_i());
            assertTrue(ClientSignalState.isSignalNearby());
        }
        // The treasure scanner's request likewise neither scans nor wears another item.
        hold(new ItemStack(InitItems.COPPER_SWORD));
        ModNetworkHandler.INSTANCE.sendToServer(new PacketScanRequest(8));
        game.ticks(2);
        // The sword's damage staying 0 shows the treasure scanner's request did not wear it.
        assertEquals(0, player().func_184614_ca().func_77952_i());
    }

    @Test
    public void ucakScanWithNoPlaceForABoxSaysSoAndKeepsTheSignal() throws Exception {
        BlockPos feet = standAt(-40, 64, -40);
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                // The layer under the player, 20 blocks each way, is replaced so the scan finds
                // nowhere to put a box.
                game.world().func_175656_a(feet.func_177982_a(x, -1, z), Blocks.field_180398_cJ.func_176223_P());
            }
        }
        for (int i = 0; i < LOCK_TICKS + 100 && !ClientSignalState.isSignalNearby(); i++) game.tick();
        hold(new ItemStack(InitItems.UCAK));
        game.rightClickItem(EnumHand.MAIN_HAND);
        Input.clickButton("SCAN");
        // Damage reaching 1 shows the scan ran and used the UCAK even though no box was placed.
        waitFor(() -> player().func_184614_ca().func_77952_i() == 1);
        Input.clickButton("CLOSE");
        // Nothing is left pending and the signal stays active, so it can still be scanned later.
        assertFalse(SignalManager.isPending(player().func_110124_au()));
        assertTrue(EventSignal.isSignalActive(player().func_110124_au()));
        assertEquals("No place for a signal box here.", lastChat());
    }
}
