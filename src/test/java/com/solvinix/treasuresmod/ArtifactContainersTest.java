/*
 * Tests that drive the running game through simulated key taps and mouse clicks, then check both
 * the server player and the client player. They cover the G key toggling the artifact manager,
 * wearing a container in slot 0 and filling its artifact slots, keeping the worn container over a
 * restart, and dropping it with its artifacts on death. They also cover the artifact chest keeping
 * its contents when broken, which items each slot refuses, and containers.cfg being edited and
 * read again. Each test starts from the emptied state set by the @Before method. The helpers turn
 * container slot numbers into screen coordinates and tick the game after each action.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.blocks.artifact_chest.ContainerArtifactChest;
import com.solvinix.treasuresmod.blocks.artifact_chest.GuiArtifactChest;
import com.solvinix.treasuresmod.blocks.artifact_chest.TileEntityArtifactChest;
import com.solvinix.treasuresmod.client.gui.GuiArtifactManager;
import com.solvinix.treasuresmod.config.ContainerConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.inventory.ContainerArtifactManager;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.ClientLoop;
import standin.Input;
import standin.Launcher;

/** Wearing artifact containers through the artifact manager, the artifact chest, containers.cfg. */
public class ArtifactContainersTest extends GameTest {
    /** Container slot number of the manager's hotbar slot 0 (after slot 0, 120 artifact slots, 27 main slots). */
    private static final int MANAGER_HOTBAR = 148;
    /** Container slot number of the chest screen's hotbar slot 0 (after 96 chest slots and 27 main slots). */
    private static final int CHEST_HOTBAR = 123;

    /**
     * The KVS-M, which the tests below expect to open exactly three artifact slots once worn.
     */
    private final Item kvsM = InitItems.ARTIFACT_CONTAINER_KVS_M;
    private final Item atom = InitItems.ARTIFACT_ATOM;
    /**
     * The registry name as text, compared with the "id" that artifactIn reads from a container's
     * NBT.
     */
    private final String atomId = atom.getRegistryName().toString();

    /**
     * Runs before each test: closes any open screen, empties the inventory, selects hotbar slot 0
     * and removes the worn container, then ticks so the client learns that state.
     */
    @Before
    public void emptyHandedWithNothingWorn() {
        if (mc().field_71462_r != null) key(Keyboard.KEY_ESCAPE, '\u001b');
        player().field_71071_by.func_174888_l();
        player().field_71071_by.field_70461_c = 0;
        cap(player()).setContainerItem(ItemStack.field_190927_a);
        game.tick();
    }

    @Test
    public void theGKeyOpensTheArtifactManager() {
        key(Keyboard.KEY_G, 'g');
        assertTrue(player().field_71070_bA instanceof ContainerArtifactManager);
        assertTrue(mc().field_71462_r instanceof GuiArtifactManager);
        // 157 slots: slot 0, the 120 artifact slots, 27 main slots and 9 hotbar slots, which is
        // also why MANAGER_HOTBAR is 1 + 120 + 27.
        assertEquals(1 + 120 + 36, player().field_71070_bA.field_75151_b.size());
        // ClientLoop.textDrawn gives the text drawn in the last frame, so the screen's title must
        // have been rendered.
        assertTrue(ClientLoop.textDrawn().contains("Artifact Manager"));

        key(Keyboard.KEY_G, 'g');
        assertNull(mc().field_71462_r);
        assertFalse(player().field_71070_bA instanceof ContainerArtifactManager);
    }

    @Test
    public void aContainerInSlotZeroIsWornAndKeepsItsArtifacts() {
        give(new ItemStack(kvsM), new ItemStack(atom));
        key(Keyboard.KEY_G, 'g');
        // The first click lifts the container from hotbar slot 0 onto the cursor; the click on
        // slot 0 puts it down, which wears it.
        clickSlot(MANAGER_HOTBAR, false);
        clickSlot(0, false);

        assertSame(kvsM, cap(player()).getContainerItem().func_77973_b());
        assertSame(kvsM, cap(clientPlayer()).getContainerItem().func_77973_b());
        // Both the server's open container and the screen's copy must show the same three open
        // slots, so the slot states are synced.
        assertEquals(3, enabledArtifactSlots(player().field_71070_bA));
        assertEquals(3, enabledArtifactSlots(screenContainer()));

        clickSlot(MANAGER_HOTBAR + 1, false);
        clickSlot(1, false);
        assertEquals(atomId, artifactIn(cap(player()).getContainerItem()));
        assertEquals(atomId, artifactIn(cap(clientPlayer()).getContainerItem()));
        // The drawn lines are joined, stripped of each section sign with its following format
        // character, and split again, so whole lines can be matched exactly.
        List<String> summary = Arrays.asList(String.join("\n", ClientLoop.textDrawn()).replaceAll("\u00a7.", "").split("\n"));
        assertTrue(summary.toString(), summary.contains("Container: KVS-M Container"));
        assertTrue(summary.toString(), summary.contains("Slots: 1/3"));
        assertTrue(summary.toString(), summary.contains(" - Psi: -1.3")); // the container's -1 and the atom's -0.3

        clickSlot(0, false); // locked: the container stays while an artifact sits in it
        // The container is still shown in slot 0 and the cursor stays empty, so the click took
        // nothing.
        assertSame(kvsM, player().field_71070_bA.func_75139_a(0).func_75211_c().func_77973_b());
        assertTrue(player().field_71071_by.func_70445_o().func_190926_b());
        assertSame(kvsM, cap(player()).getContainerItem().func_77973_b());
    }

    @Test
    public void theWornContainerStaysAfterLoggingInAgainAndDropsWithItsArtifactsOnDeath() {
        give(new ItemStack(kvsM), new ItemStack(atom));
        key(Keyboard.KEY_G, 'g');
        clickSlot(MANAGER_HOTBAR, false);
        clickSlot(0, false);
        clickSlot(MANAGER_HOTBAR + 1, false);
        clickSlot(1, false);
        key(Keyboard.KEY_ESCAPE, '\u001b');

        // game is replaced by a fresh start from the same run directory, so the checks that follow
        // read what the save wrote.
        game.save();
        game.stop();
        game = Launcher.start(runDir);
        assertEquals(atomId, artifactIn(cap(player()).getContainerItem()));
        assertEquals(atomId, artifactIn(cap(clientPlayer()).getContainerItem()));

        // The death happens 24 blocks along x, so the respawned player does not stand on the drops
        // and pick them up.
        List<Item> dropped = dieAwayFromSpawn(24);
        assertTrue(cap(player()).getContainerItem().func_190926_b());
        assertTrue(dropped.toString(), dropped.contains(kvsM));
        assertTrue(dropped.toString(), dropped.contains(atom));
    }

    @Test
    public void aContainerCarriedInTheInventoryDropsWithItsArtifactsOutsideOnDeath() {
        ItemStack carried = new ItemStack(kvsM);
        // The atom is put straight into the stack's own artifact handler, so this test needs no
        // manager screen.
        ItemArtifactContainerBase.getData(carried).getArtifactsHandler().setStackInSlot(0, new ItemStack(atom));
        give(carried);
        List<Item> dropped = dieAwayFromSpawn(-24);
        assertTrue(dropped.toString(), dropped.contains(kvsM));
        assertTrue(dropped.toString(), dropped.contains(atom));
    }

    @Test
    public void swappingTheWornContainerForOneWithAsManySlotsOpensTheNewOnesSlots() {
        Item kvsMa = InitItems.ARTIFACT_CONTAINER_KVS_MA;
        give(new ItemStack(kvsM), new ItemStack(kvsMa), new ItemStack(atom));
        key(Keyboard.KEY_G, 'g');
        clickSlot(MANAGER_HOTBAR, false);
        clickSlot(0, false);
        clickSlot(MANAGER_HOTBAR + 1, false);
        // The swap leaves the KVS-M on the cursor.
        clickSlot(0, false); // both have 3 slots: the KVS-MA goes on, the KVS-M comes off
        // This lays the KVS-M in hotbar slot 1, which the KVS-MA just left empty.
        clickSlot(MANAGER_HOTBAR + 1, false);
        clickSlot(MANAGER_HOTBAR + 2, false);
        clickSlot(1, false);
        assertSame(kvsMa, cap(player()).getContainerItem().func_77973_b());
        assertEquals(atomId, artifactIn(cap(player()).getContainerItem()));
        // An empty id means the KVS-M taken off carries no artifact; the atom stayed with the
        // KVS-MA.
        assertEquals("", artifactIn(player().field_71071_by.func_70301_a(1)));
    }

    @Test
    public void theArtifactChestKeepsItsArtifactsWhenBrokenAndPlacedAgain() {
        BlockPos at = groundBeside(EnumFacing.EAST);
        give(new ItemStack(Item.func_150898_a(InitBlocks.ARTIFACT_CHEST)), new ItemStack(atom),
                new ItemStack(InitItems.COPPER_PICKAXE));
        // With the chest item held in hotbar slot 0, clicking the top of the stone under at places
        // the chest at at; the next right-click on the chest opens it.
        game.rightClickBlock(at.func_177977_b(), EnumFacing.UP, EnumHand.MAIN_HAND);
        game.rightClickBlock(at, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertTrue(player().field_71070_bA instanceof ContainerArtifactChest);
        assertTrue(mc().field_71462_r instanceof GuiArtifactChest);
        // 96 chest slots and the 36 player slots, matching CHEST_HOTBAR = 96 + 27.
        assertEquals(96 + 36, screenContainer().field_75151_b.size());
        clickSlot(CHEST_HOTBAR + 1, false);
        clickSlot(5, false);
        key(Keyboard.KEY_ESCAPE, '\u001b');

        select(2); // a pickaxe harvests the chest, so a default drop would show here
        assertTrue(game.breakBlock(at));
        List<EntityItem> drops = droppedChests();
        // Exactly one chest entity must exist, so breaking the block gave no second drop beside
        // the chest's own.
        assertEquals(1, drops.size());
        clientPlayer().func_70107_b(drops.get(0).field_70165_t, clientPlayer().field_70163_u, drops.get(0).field_70161_v);
        game.ticks(15); // the player walks onto the drop and picks it up
        assertTrue(droppedChests().isEmpty());

        Item chestItem = Item.func_150898_a(InitBlocks.ARTIFACT_CHEST);
        int slot = 0;
        while (slot < 9 && player().field_71071_by.func_70301_a(slot).func_77973_b() != chestItem) slot++;
        select(slot);
        game.rightClickBlock(at.func_177977_b(), EnumFacing.UP, EnumHand.MAIN_HAND);
        TileEntityArtifactChest chest = (TileEntityArtifactChest) game.world().func_175625_s(at);
        // The freshly placed chest has the atom back in slot 5, so the contents travelled inside
        // the item.
        assertSame(atom, chest.getInventory().getStackInSlot(5).func_77973_b());
    }

    @Test
    public void containersCfgHoldsEachContainersSlotsAndStatsAndIsReadAgain() throws IOException {
        File file = new File(runDir, "config/treasuresmod/containers.cfg");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The text from the KVS-M block onward, so the indexOf checks below look in that block
        // first.
        String kvsM = text.substring(text.indexOf("container_kvs_m {"));
        assertTrue(kvsM.indexOf("I:slots=3") < kvsM.indexOf("properties {"));
        assertTrue(kvsM.contains("S:BIO=-1.0"));

        int at = text.indexOf("container_kzs1 {");
        // Text before the KZS1 block is kept as it is, so replaceFirst changes only the first
        // matching lines from that block on, not the same lines in earlier containers.
        text = text.substring(0, at) + text.substring(at).replaceFirst("I:slots=1", "I:slots=2")
                .replaceFirst("S:BIO=0.0", "S:BIO=2.5");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // init gets the config directory, the parent of the treasuresmod folder that holds
        // containers.cfg.
        ContainerConfig.init(new File(runDir, "config"));

        ItemStack kzs1 = new ItemStack(InitItems.ARTIFACT_CONTAINER_KZS1);
        assertEquals(2, ItemArtifactContainerBase.getData(kzs1).getMaxSlots());
        // The stat is compared as a double, within 1e-6.
        assertEquals(2.5, ((ItemArtifactContainerBase) kzs1.func_77973_b()).getBaseProperties(kzs1).get(ArtifactStat.BIO), 1e-6);
    }

    @Test
    public void theManagersSlotsTakeOnlyWhatBelongsThere() {
        give(new ItemStack(kvsM), new ItemStack(atom), new ItemStack(InitItems.ARTIFACT_CONTAINER_KZS2));
        key(Keyboard.KEY_G, 'g');

        // The atom is lifted from hotbar slot 1 and offered to slot 0.
        clickSlot(MANAGER_HOTBAR + 1, false); // an artifact is no container: slot 0 refuses it
        clickSlot(0, false);
        assertTrue(cap(player()).getContainerItem().func_190926_b());
        assertSame(atom, player().field_71071_by.func_70445_o().func_77973_b());
        // The atom still on the cursor goes back to hotbar slot 1 before the shift-click test.
        clickSlot(MANAGER_HOTBAR + 1, false);
        clickSlot(MANAGER_HOTBAR + 1, true); // nothing worn: no artifact slot is open
        assertSame(atom, player().field_71071_by.func_70301_a(1).func_77973_b());

        clickSlot(MANAGER_HOTBAR, true); // a container goes to slot 0 by shift-click
        assertSame(kvsM, cap(player()).getContainerItem().func_77973_b());
        clickSlot(MANAGER_HOTBAR + 2, false); // a container is refused in the artifact slots
        clickSlot(1, false);
        // Slot 1 stays empty and the KZS2 is still on the cursor.
        assertTrue(player().field_71070_bA.func_75139_a(1).func_75211_c().func_190926_b());
        // The cursor's KZS2 goes back to hotbar slot 2 before the shift-click.
        clickSlot(MANAGER_HOTBAR + 2, false);
        clickSlot(MANAGER_HOTBAR + 2, true); // and shift-click has no other slot 0 for it
        assertSame(InitItems.ARTIFACT_CONTAINER_KZS2, player().field_71071_by.func_70301_a(2).func_77973_b());

        player().field_71071_by.func_70437_b(new ItemStack(atom)); // a closed slot refuses even a click sent to the server
        // The click goes straight to the server container with button 0 and PICKUP, bypassing the
        // screen. Slot 4 is closed because the KVS-M opens only slots 1 to 3.
        player().field_71070_bA.func_184996_a(4, 0, ClickType.PICKUP, player());
        assertTrue(player().field_71070_bA.func_75139_a(4).func_75211_c().func_190926_b());
        assertSame(atom, player().field_71071_by.func_70445_o().func_77973_b());
        // The cursor is emptied and a tick passes, so later screen clicks start with nothing held
        // on either side.
        player().field_71071_by.func_70437_b(ItemStack.field_190927_a);
        game.tick();

        clickSlot(MANAGER_HOTBAR + 1, true); // an artifact goes by shift-click into an open slot
        // Slot 1 now holds the atom, so this click on slot 0 leaves the container worn.
        clickSlot(0, false);
        assertSame(kvsM, cap(player()).getContainerItem().func_77973_b());
        // Shift-clicking slot 1 moves the atom back to the inventory, which empties the artifact
        // slots and unlocks slot 0.
        clickSlot(1, true); // taken out again, slot 0 unlocks and the container comes off
        clickSlot(0, false);
        assertSame(kvsM, player().field_71071_by.func_70445_o().func_77973_b());
        assertTrue(cap(player()).getContainerItem().func_190926_b());
        assertTrue(cap(clientPlayer()).getContainerItem().func_190926_b());
        // With nothing worn, all 120 artifact slots are closed again.
        assertEquals(0, enabledArtifactSlots(player().field_71070_bA));
    }

    @Test
    public void theArtifactChestTakesOnlyArtifacts() {
        BlockPos at = groundBeside(EnumFacing.NORTH);
        give(new ItemStack(Item.func_150898_a(InitBlocks.ARTIFACT_CHEST)), new ItemStack(InitItems.BLUEPRINT_KVS_M),
                new ItemStack(atom));
        game.rightClickBlock(at.func_177977_b(), EnumFacing.UP, EnumHand.MAIN_HAND);
        game.rightClickBlock(at, EnumFacing.UP, EnumHand.MAIN_HAND);
        TileEntityArtifactChest chest = (TileEntityArtifactChest) game.world().func_175625_s(at);

        clickSlot(CHEST_HOTBAR + 1, false);
        // The blueprint is offered to chest slot 0 and refused.
        clickSlot(0, false);
        assertTrue(chest.getInventory().getStackInSlot(0).func_190926_b());
        clickSlot(CHEST_HOTBAR + 1, false);
        // The first click returns the cursor's blueprint to hotbar slot 1. The shift-click then
        // finds no chest slot that accepts it.
        clickSlot(CHEST_HOTBAR + 1, true);
        assertSame(InitItems.BLUEPRINT_KVS_M, player().field_71071_by.func_70301_a(1).func_77973_b());

        clickSlot(CHEST_HOTBAR + 2, true);
        // The shift-clicked atom lands in the first free chest slot, slot 0.
        assertSame(atom, chest.getInventory().getStackInSlot(0).func_77973_b());
    }

    // ---- helpers ----

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    private static IPlayerContainerData cap(EntityPlayer player) {
        // The capability is asked for with a null side.
        return player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
    }

    /** A key tap (press and release), then a tick. */
    private static void key(int code, char c) {
        Input.pressKey(code, c);
        Input.releaseKey(code);
        game.tick();
    }

    /** The stacks go into the first hotbar slots (the first is held); the client learns them. */
    private static void give(ItemStack... stacks) {
        // Stacks are set on the server player's inventory; the tick carries them to the client.
        for (int i = 0; i < stacks.length; i++) player().field_71071_by.func_70299_a(i, stacks[i]);
        game.tick();
    }

    /**
     * Live item entities in the server world that hold the artifact chest item. Those marked by
     * field_70128_L are skipped, so a picked-up drop no longer counts.
     */
    private static List<EntityItem> droppedChests() {
        List<EntityItem> found = new ArrayList<>();
        for (Entity e : game.world().field_72996_f) {
            if (e instanceof EntityItem && !e.field_70128_L
                    && ((EntityItem) e).func_92059_d().func_77973_b() == Item.func_150898_a(InitBlocks.ARTIFACT_CHEST)) {
                found.add((EntityItem) e);
            }
        }
        return found;
    }

    /**
     * The player dies dx blocks away from where they stand (so the new player does not stand on the drops) and
     * respawns; gives the items dropped there, a container's only if its artifacts dropped outside it.
     */
    private static List<Item> dieAwayFromSpawn(int dx) {
        // func_175672_r lifts the point dx blocks along x to the surface there, so the player
        // stands on ground before dying.
        BlockPos away = game.world().func_175672_r(player().func_180425_c().func_177982_a(dx, 0, 0));
        player().func_70107_b(away.func_177958_n() + 0.5, away.func_177956_o(), away.func_177952_p() + 0.5);
        game.tick();
        // 1000 damage kills the player at once whatever their health, and the respawn follows.
        game.hurt(player(), DamageSource.field_76376_m, 1000);
        game.respawn();
        List<Item> dropped = new ArrayList<>();
        for (Entity e : game.world().field_72996_f) {
            // Only live item entities near the death spot count. func_177951_i is a squared
            // distance, so 64 means within 8 blocks.
            if (!(e instanceof EntityItem) || e.field_70128_L || e.func_180425_c().func_177951_i(away) > 64) continue;
            ItemStack stack = ((EntityItem) e).func_92059_d();
            // A container stack counts only when artifactIn finds nothing inside it. A KVS-M that
            // still holds the atom is left out, so the tests' contains(kvsM) and contains(atom)
            // both need an emptied container and a separate atom.
            if (!(stack.func_77973_b() instanceof ItemArtifactContainerBase) || artifactIn(stack).isEmpty()) {
                dropped.add(stack.func_77973_b());
            }
        }
        return dropped;
    }

    /** The player picks a hotbar slot (the server learns it in the tick). */
    private static void select(int hotbarSlot) {
        // Only the client's selection is set; the tick carries it to the server.
        clientPlayer().field_71071_by.field_70461_c = hotbarSlot;
        game.tick();
    }

    /** Clicks the middle of the open screen's slot (with shift held when asked), then a tick. */
    private static void clickSlot(int number, boolean shift) {
        GuiContainer gui = (GuiContainer) mc().field_71462_r;
        Slot slot = gui.field_147002_h.func_75139_a(number);
        // The screen's left edge is (width - 256) / 2. For example, a width of 854 gives 299.
        int left = (gui.field_146294_l - 256) / 2;
        // The top edge uses 256 for the chest screen and 166 for the others. Adding 8 to the
        // slot's x and y hits the middle of a 16-pixel slot.
        int top = (gui.field_146295_m - (gui instanceof GuiArtifactChest ? 256 : 166)) / 2;
        // Shift is held only around this one click and released before the tick.
        if (shift) Input.keysDown.add(Keyboard.KEY_LSHIFT);
        Input.mouseClick(left + slot.field_75223_e + 8, top + slot.field_75221_f + 8, 0);
        Input.keysDown.remove(Keyboard.KEY_LSHIFT);
        game.tick();
    }

    private static Container screenContainer() {
        return ((GuiContainer) mc().field_71462_r).field_147002_h;
    }

    private static int enabledArtifactSlots(Container container) {
        int n = 0;
        // Slots 1 to 120 are the artifact slots; slot 0, the container slot, is not counted.
        for (int i = 1; i <= 120; i++) {
            if (container.func_75139_a(i).func_111238_b()) n++;
        }
        return n;
    }

    /** The id of the first artifact kept in the container stack's own tag ("" if none). */
    private static String artifactIn(ItemStack container) {
        // A stack without a tag reads from an empty compound. The lookups on missing keys then
        // give an empty list, and the method returns "".
        NBTTagCompound tag = container.func_77942_o() ? container.func_77978_p() : new NBTTagCompound();
        // 10 is the NBT type number for compound tags, so only a list of compounds is read.
        NBTTagList items = tag.func_74775_l("ArtifactContainer").func_74775_l("artifacts").func_150295_c("Items", 10);
        return items.func_74745_c() == 0 ? "" : items.func_150305_b(0).func_74779_i("id");
    }

    /** An air block next to the player's feet, on stone, where a chest can stand. */
    private static BlockPos groundBeside(EnumFacing side) {
        BlockPos at = player().func_180425_c().func_177972_a(side);
        // Stone is placed under the spot and air at it, and the tick lets the client see both
        // before the chest is placed.
        game.world().func_175656_a(at.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        game.world().func_175698_g(at);
        game.tick();
        return at;
    }
}
