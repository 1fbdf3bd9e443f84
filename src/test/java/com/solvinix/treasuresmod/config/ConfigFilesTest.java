/*
 * Checks that SignalConfig.init writes signal.cfg with default loot entries and then re-reads the
 * file after its text is patched. The edit helper changes the file on disk between two init calls
 * that share one event and one folder, so the second call sees the changed entries.
 */
package com.solvinix.treasuresmod.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The config classes write their .cfg files with defaults and read them back with their ranges. */
public class ConfigFilesTest {
    /**
     * Each test gets a fresh config root, so a file written by init in one test cannot change what
     * another test reads.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Replaces the first occurrence, which is in the file's first category. */
    private static void edit(File file, String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        int at = text.indexOf(from);
        // If the text is not found, the test fails with that text as the message, so a changed
        // default line gives a clear failure rather than a garbled edit.
        assertTrue(from, at >= 0);
        text = text.substring(0, at) + to + text.substring(at + from.length());
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void signalLootEntriesAreParsedSkippedClampedAndSwapped() throws Exception {
        // init puts its file at treasuresmod/signal.cfg under this event's folder, and the
        // following lines depend on that path.
        FMLPreInitializationEvent event = new FMLPreInitializationEvent(dir.getRoot());
        SignalConfig.init(event);
        File file = new File(dir.getRoot(), "treasuresmod/signal.cfg");
        assertEquals(10, SignalConfig.parsedLootItems.size());
        assertEquals("minecraft:web:0", SignalConfig.parsedLootItems.get(1).itemId);

        // Replaces the first default entry with one valid line and two malformed ones; the count
        // staying at 10 shows that both malformed lines were dropped.
        edit(file, "        empty=0.34,1,1", "minecraft:stick=1.5,5,2\nbroken\nminecraft:dirt=x,1,1");
        // The second init reads the edited file back instead of restoring the defaults; otherwise
        // the stick would not appear at index 0.
        SignalConfig.init(event);
        assertEquals(10, SignalConfig.parsedLootItems.size());
        SignalConfig.LootItem stick = SignalConfig.parsedLootItems.get(0);
        assertEquals("minecraft:stick", stick.itemId);
        // The chance of 1.5 comes back as 1.0, and the counts written as 5,2 come back as min 2
        // and max 5.
        assertEquals(1.0, stick.chance, 0);
        assertEquals(2, stick.minCount);
        assertEquals(5, stick.maxCount);
    }
}
