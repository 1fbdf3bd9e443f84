/*
 * Checks, through the running game, copper ore and random dirt world generation against
 * oregen.cfg, the treasure detector's bars and charge, the brush and copper spatula on blocks, the
 * rewards from sacks, boxes and books, the copper recipes and repairs, and the copper tools and
 * armour. Most tests begin with setUp, called with an x of their own. setUp moves the player
 * there, empties the inventory, clears random dirt within 17 blocks and puts the given stack in
 * hand. The oregen tests write a small config through writeOregen and move to unvisited chunks so
 * that generation reads it. Both of them restore the default text in finally.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.config.OreGenerationConfig;
import com.solvinix.treasuresmod.events.ClientDetectorState;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.Test;

/** Issue 4: copper, jewelry, digging tools, world generation and the treasure detector. */
public class TreasureHuntingTest extends GameTest {

    @Test
    public void oregenCfgIsWrittenWithDefaultsAndNewChunksFollowIt() throws IOException {
        String defaults = read(oregen());
        for (String line : new String[] {"copper_ore {", "random_dirt {", "I:chancesPerChunk=10", "I:extraSizeRandom=5",
                "I:minY=40", "I:spawnChancePercent=10", "I:veinSize=9", "B:enabled=true"}) {
            // Each default key and section header must appear in the file the mod wrote.
            assertTrue(line, defaults.contains(line));
        }
        // The chunks at the origin were generated with the defaults, so copper must already be
        // there.
        moveTo(0, 0);
        assertFalse(find(InitBlocks.COPPER_ORE_BLOCK).isEmpty());
        try {
            // The flat world's dirt is at y 60-62.
            writeOregen(true, true);
            // x 20000 is far from any chunk made before, so the chunks generated here follow the
            // edited config.
            moveTo(20000, 0);
            List<BlockPos> copper = find(InitBlocks.COPPER_ORE_BLOCK);
            assertFalse(copper.isEmpty());
            // writeOregen pins copper to y 10, yet blocks from y 8 to 12 are accepted, allowing
            // two layers either side.
            for (BlockPos p : copper) assertTrue(p.toString(), p.func_177956_o() >= 8 && p.func_177956_o() <= 12);
            List<BlockPos> dirt = find(InitBlocks.RANDOM_DIRT);
            // At least 60 random dirt blocks are required; find covers 113 by 113 blocks, and the
            // config asks for 3 tries per chunk at 100%.
            assertTrue("random dirt: " + dirt.size(), dirt.size() >= 60);
            for (BlockPos p : dirt) assertTrue(p.toString(), p.func_177956_o() >= 60 && p.func_177956_o() <= 62);
        } finally {
            restore(defaults);
        }
    }

    @Test
    public void aKindTurnedOffInOregenCfgGivesNoneOfThatKind() throws IOException {
        String defaults = read(oregen());
        try {
            writeOregen(false, true);
            // Each half moves to a different unvisited area, so its chunks are generated under the
            // config just written.
            moveTo(-20000, 0);
            assertTrue(find(InitBlocks.COPPER_ORE_BLOCK).isEmpty());
            assertFalse(find(InitBlocks.RANDOM_DIRT).isEmpty());
            writeOregen(true, false);
            moveTo(-20000, 20000);
            assertFalse(find(InitBlocks.COPPER_ORE_BLOCK).isEmpty());
            assertTrue(find(InitBlocks.RANDOM_DIRT).isEmpty());
        } finally {
            restore(defaults);
        }
    }

    @Test
    public void detectorCountsRandomDirtCostsChargeAndShowsBarsOrSaysDischarged() {
        // The random dirt sits 4 blocks east of the player.
        BlockPos at = setUp(3000, 0, new ItemStack(InitItems.TREASURES_DETECTOR));
        place(at.func_177982_a(4, 0, 0), InitBlocks.RANDOM_DIRT);
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals(8, ClientDetectorState.getBars()); // 1 - 4/16 of 10 bars
        // One use costs one charge on the server; the client copy shows it after the next tick.
        assertEquals(1, player().func_184614_ca().func_77952_i());
        game.tick();
        assertEquals(1, clientPlayer().func_184614_ca().func_77952_i());

        ItemStack empty = new ItemStack(InitItems.TREASURES_DETECTOR);
        // The stack is made fully worn, the state the detector reports as discharged.
        empty.func_77964_b(empty.func_77958_k());
        hold(empty);
        // The dirt is removed as well, yet the bars below stay at 8: a discharged use neither
        // scans nor refreshes the readout.
        place(at.func_177982_a(4, 0, 0), Blocks.field_150350_a);
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals("The detector is discharged.", lastChat());
        assertEquals(8, ClientDetectorState.getBars());
        // Damage does not grow beyond the full amount when a discharged detector is used.
        assertEquals(empty.func_77958_k(), player().func_184614_ca().func_77952_i());
    }

    @Test
    public void detectorBarsFollowTheNearestRandomDirtWithinSixteenBlocks() {
        BlockPos at = setUp(3100, 0, new ItemStack(InitItems.TREASURES_DETECTOR));
        place(at.func_177982_a(8, 0, 0), InitBlocks.RANDOM_DIRT);
        game.rightClickItem(EnumHand.MAIN_HAND);
        // Dirt 8 blocks away gives (1 - 8/16) * 10 = 5 bars.
        assertEquals(5, ClientDetectorState.getBars());
        place(at.func_177982_a(0, 0, -2), InitBlocks.RANDOM_DIRT);
        game.rightClickItem(EnumHand.MAIN_HAND);
        // Dirt 2 away gives (1 - 2/16) * 10 = 8.75, which shows as 9.
        assertEquals(9, ClientDetectorState.getBars()); // the nearer one counts
        // Clearing between placements leaves only one candidate each time.
        clearRandomDirt(at);
        place(at.func_177982_a(16, -16, 16), InitBlocks.RANDOM_DIRT);
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals(1, ClientDetectorState.getBars()); // a corner of the cube still shows one bar
        clearRandomDirt(at);
        place(at.func_177982_a(17, 0, 0), InitBlocks.RANDOM_DIRT);
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals(0, ClientDetectorState.getBars()); // out of the cube: nothing found
        // The detector was used four times, so it took four points of damage.
        assertEquals(4, player().func_184614_ca().func_77952_i());
    }

    @Test
    public void brushDigsOutRandomDirtAndGivesOneReward() {
        BlockPos at = setUp(4000, 0, new ItemStack(InitItems.BRUSH));
        // Ten ticks are run first so that the brush's ten-tick wait between digs, tested next, has
        // already passed.
        game.ticks(10);
        BlockPos dirt = at.func_177982_a(2, -1, 0);
        place(dirt, InitBlocks.RANDOM_DIRT);
        game.tick();
        game.rightClickBlock(dirt, EnumFacing.UP, EnumHand.MAIN_HAND);
        // The dirt is removed on the server, and the brush takes one point of damage.
        assertSame(Blocks.field_150350_a, game.world().func_180495_p(dirt).func_177230_c());
        assertEquals(1, player().func_184614_ca().func_77952_i());
        List<ItemStack> gained = inventoryBut(InitItems.BRUSH);
        // Exactly one reward stack is expected, and it must be one of these four kinds.
        assertEquals(gained.toString(), 1, gained.size());
        assertTrue(gained.toString(), Arrays.asList(InitItems.RANDOMARTIFACT, InitItems.BOX_OF_JEWELRY, InitItems.BOOKS,
                InitItems.SACK_OF_JEWELRY).contains(gained.get(0).func_77973_b()));
        game.tick();
        // After a tick the client world also shows the block gone.
        assertSame(Blocks.field_150350_a, game.client.field_71441_e.func_180495_p(dirt).func_177230_c());
    }

    @Test
    public void brushWaitsTenTicksBetweenDigsAndLeavesOtherBlocks() {
        BlockPos at = setUp(4100, 0, new ItemStack(InitItems.BRUSH));
        game.ticks(10);
        BlockPos first = at.func_177982_a(2, -1, 0);
        BlockPos second = at.func_177982_a(-2, -1, 0);
        place(first, InitBlocks.RANDOM_DIRT);
        place(second, InitBlocks.RANDOM_DIRT);
        game.rightClickBlock(first, EnumFacing.UP, EnumHand.MAIN_HAND);
        // The second click comes straight after the first, within the wait, so it only produces
        // the "Cooldown" message.
        game.rightClickBlock(second, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertEquals("Cooldown", lastChat());
        assertSame(InitBlocks.RANDOM_DIRT, game.world().func_180495_p(second).func_177230_c());
        assertEquals(1, inventoryBut(InitItems.BRUSH).size());
        // After ten ticks the wait has run out.
        game.ticks(10);
        BlockPos grass = at.func_177982_a(0, -1, 2);
        // Clicking an ordinary surface block changes nothing and costs nothing: damage is still 1
        // from the first dig.
        game.rightClickBlock(grass, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertSame(Blocks.field_150349_c, game.world().func_180495_p(grass).func_177230_c());
        assertEquals(1, player().func_184614_ca().func_77952_i());
        game.rightClickBlock(second, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertSame(Blocks.field_150350_a, game.world().func_180495_p(second).func_177230_c());
        // Stack sizes are summed because two identical rewards may share one stack.
        assertEquals(2, inventoryBut(InitItems.BRUSH).stream().mapToInt(ItemStack::func_190916_E).sum());
    }

    @Test
    public void spatulaTurnsABlockIntoRandomDirt() {
        BlockPos at = setUp(5000, 0, new ItemStack(InitItems.COPPER_SPATULA));
        BlockPos grass = at.func_177982_a(2, -1, 0);
        // The surface block below is turned into random dirt at the cost of one point of
        // durability.
        game.rightClickBlock(grass, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertSame(InitBlocks.RANDOM_DIRT, game.world().func_180495_p(grass).func_177230_c());
        assertEquals(1, player().func_184614_ca().func_77952_i());
        game.tick();
        assertSame(InitBlocks.RANDOM_DIRT, game.client.field_71441_e.func_180495_p(grass).func_177230_c());
    }

    @Test
    public void spatulaAndBrushChangeNothingForAPlayerWhoMayNotEdit() {
        BlockPos at = setUp(5100, 0, new ItemStack(InitItems.COPPER_SPATULA));
        BlockPos grass = at.func_177982_a(2, -1, 0);
        BlockPos dirt = at.func_177982_a(-2, -1, 0);
        place(dirt, InitBlocks.RANDOM_DIRT);
        // Makes the player one who may not edit the world; the finally block turns this back for
        // later tests.
        player().setAdventure(true);
        try {
            game.rightClickBlock(grass, EnumFacing.UP, EnumHand.MAIN_HAND);
            assertSame(Blocks.field_150349_c, game.world().func_180495_p(grass).func_177230_c());
            // Damage stays 0, so a refused use costs no durability.
            assertEquals(0, player().func_184614_ca().func_77952_i());
            hold(new ItemStack(InitItems.BRUSH));
            game.ticks(10);
            game.rightClickBlock(dirt, EnumFacing.UP, EnumHand.MAIN_HAND);
            assertSame(InitBlocks.RANDOM_DIRT, game.world().func_180495_p(dirt).func_177230_c());
            assertTrue(inventoryBut(InitItems.BRUSH).isEmpty());
        } finally {
            player().setAdventure(false);
        }
    }

    @Test
    public void breakingRandomDirtDropsASackOfJewelry() {
        // The player holds nothing, so the block is broken by hand.
        BlockPos at = setUp(6000, 0, ItemStack.field_190927_a);
        BlockPos dirt = at.func_177982_a(3, -1, 0);
        place(dirt, InitBlocks.RANDOM_DIRT);
        assertTrue(game.breakBlock(dirt));
        List<ItemStack> drops = dropsAt(dirt);
        // Exactly one item stack lands within two blocks: a single sack.
        assertEquals(1, drops.size());
        assertSame(InitItems.SACK_OF_JEWELRY, drops.get(0).func_77973_b());
        assertEquals(1, drops.get(0).func_190916_E());
    }

    @Test
    public void sackBoxAndBooksGiveTheirRewardsAndAreUsedUp() {
        List<Item> jewelry = Arrays.asList(Items.field_151045_i, Items.field_151166_bC, Items.field_151043_k,
                InitItems.COPPER_INGOT, Items.field_151044_h, Items.field_151042_j);
        for (Item opened : new Item[] {InitItems.SACK_OF_JEWELRY, InitItems.BOX_OF_JEWELRY}) {
            // Four in hand; one use must leave 3, so each use consumes exactly one.
            setUp(7000, 0, new ItemStack(opened, 4));
            game.rightClickItem(EnumHand.MAIN_HAND);
            assertEquals(3, player().func_184614_ca().func_190916_E());
            // Three more uses empty the stack, and the client sees the empty hand after a tick.
            for (int i = 0; i < 3; i++) game.rightClickItem(EnumHand.MAIN_HAND);
            game.tick();
            assertTrue(clientPlayer().func_184614_ca().func_190926_b());
            // Null excludes no item, so every non-empty stack counts as a reward.
            List<ItemStack> gained = inventoryBut(null);
            assertFalse(opened.toString(), gained.isEmpty());
            for (ItemStack s : gained) assertTrue(s.toString(), jewelry.contains(s.func_77973_b()));
        }

        // setUp clears the inventory, so the jewellery from the loop above is not counted.
        setUp(7000, 0, new ItemStack(InitItems.BOOKS, 2));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals(1, player().func_184614_ca().func_190916_E());
        List<ItemStack> books = inventoryBut(InitItems.BOOKS);
        int count = books.stream().mapToInt(ItemStack::func_190916_E).sum();
        assertTrue("books: " + count, count >= 3 && count <= 5);
        ForgeRegistry<Enchantment> enchantments = (ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS;
        for (ItemStack book : books) {
            assertSame(Items.field_151134_bR, book.func_77973_b());
            // Tag type 10 is a compound. Each book stores exactly one enchantment, with a level
            // from 1 up to that enchantment's maximum, found by its numeric id.
            NBTTagList stored = book.func_77978_p().func_150295_c("StoredEnchantments", 10);
            assertEquals(1, stored.func_74745_c());
            NBTTagCompound e = stored.func_150305_b(0);
            int level = e.func_74765_d("lvl");
            assertTrue(level >= 1 && level <= enchantments.getValue(e.func_74765_d("id")).func_77325_b());
        }
    }

    @Test
    public void copperOreSmeltsAndTheShapedAndRepairRecipesGiveTheirResults() {
        assertSame(InitItems.COPPER_INGOT, FurnaceRecipes.func_77602_a()
                .func_151395_a(new ItemStack(InitBlocks.COPPER_ORE_BLOCK)).func_77973_b());
        Item otherCopper = new Item().setRegistryName("othermod", "copper_ingot");
        // An ingot from another mod under the ore name ingotCopper must work wherever the grids
        // below use it in place of the mod's own ingot.
        OreDictionary.registerOre("ingotCopper", otherCopper);
        Item cu = InitItems.COPPER_INGOT, rs = Items.field_151137_ax, iron = Items.field_151042_j,
                gs = Items.field_151114_aO, f = Items.field_151008_G;
        // Grids are given row by row, with null for an empty cell.
        assertSame(InitItems.BATTERY, craft(iron, rs, iron, iron, cu, iron, iron, rs, iron).func_77973_b());
        assertSame(InitItems.BRUSH, craft(f, f, f, null, otherCopper, null, null, Items.field_151055_y, null).func_77973_b());
        assertSame(InitItems.BAT_AA, craft(rs, rs, rs, cu, Items.field_151043_k, otherCopper, gs, gs, gs).func_77973_b());
        assertSame(InitItems.BAT, craft(rs, rs, rs, cu, Items.field_151045_i, cu, gs, gs, gs).func_77973_b());

        ItemStack worn = new ItemStack(InitItems.TREASURES_DETECTOR);
        worn.func_77964_b(150);
        // Damage 150 falls to 50, so one BAT_AA gives the detector 100 points; the null cell shows
        // that the two ingredients need not be adjacent.
        ItemStack repaired = craft(worn, null, new ItemStack(InitItems.BAT_AA));
        assertSame(InitItems.TREASURES_DETECTOR, repaired.func_77973_b());
        assertEquals(50, repaired.func_77952_i());
    }

    @Test
    public void repairNeedsOneWornDetectorAndOneBatAaAndStopsAtFullCharge() {
        ItemStack nearlyFull = new ItemStack(InitItems.TREASURES_DETECTOR);
        nearlyFull.func_77964_b(30);
        // Damage 30 minus 100 would be negative; the result must be 0.
        assertEquals(0, craft(nearlyFull, new ItemStack(InitItems.BAT_AA)).func_77952_i());
        ItemStack worn = nearlyFull.func_77946_l();
        // Refused: an undamaged detector, the wrong battery, two detectors, two batteries, and a
        // detector on its own.
        assertTrue(craft(new ItemStack(InitItems.TREASURES_DETECTOR), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        assertTrue(craft(worn, new ItemStack(InitItems.BAT)).func_190926_b());
        assertTrue(craft(worn, worn.func_77946_l(), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        assertTrue(craft(worn, new ItemStack(InitItems.BAT_AA), new ItemStack(InitItems.BAT_AA)).func_190926_b());
        assertTrue(craft(worn).func_190926_b());
    }

    @Test
    public void copperToolsAndArmourAreRegisteredAndWorkAsTheirKinds() {
        Object[][] kinds = {{"copper_sword", ItemSword.class}, {"copper_pickaxe", ItemPickaxe.class},
            {"copper_axe", ItemAxe.class}, {"copper_shovel", ItemSpade.class}, {"copper_hoe", ItemHoe.class}};
        for (Object[] k : kinds) {
            Item tool = ForgeRegistries.ITEMS.getValue(new ResourceLocation("treasuresmod", (String) k[0]));
            assertTrue(k[0].toString(), ((Class<?>) k[1]).isInstance(tool));
            // Each copper tool must have a maximum damage of 200.
            assertEquals(200, new ItemStack(tool).func_77958_k());
        }

        BlockPos at = setUp(8000, 0, ItemStack.field_190927_a);
        BlockPos byHand = at.func_177982_a(2, -1, 0), byPick = at.func_177982_a(-2, -1, 0);
        place(byHand, InitBlocks.COPPER_ORE_BLOCK);
        place(byPick, InitBlocks.COPPER_ORE_BLOCK);
        assertTrue(game.breakBlock(byHand));
        assertTrue(dropsAt(byHand).isEmpty()); // ore needs a pickaxe
        hold(new ItemStack(InitItems.COPPER_PICKAXE));
        assertTrue(game.breakBlock(byPick));
        assertSame(Item.func_150898_a(InitBlocks.COPPER_ORE_BLOCK), dropsAt(byPick).get(0).func_77973_b());
        // Breaking the ore with the pickaxe costs one point of durability.
        assertEquals(1, player().func_184614_ca().func_77952_i());

        String[] armour = {"copper_helmet", "copper_chestplate", "copper_leggings", "copper_boots"};
        EntityEquipmentSlot[] slots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS,
            EntityEquipmentSlot.FEET};
        for (int i = 0; i < armour.length; i++) {
            Item piece = ForgeRegistries.ITEMS.getValue(new ResourceLocation("treasuresmod", armour[i]));
            assertTrue(armour[i], piece instanceof ItemArmor);
            hold(new ItemStack(piece));
            // Right-clicking a held armour piece must put it in its equipment slot.
            game.rightClickItem(EnumHand.MAIN_HAND);
            assertSame(piece, player().func_184582_a(slots[i]).func_77973_b());
        }
        game.tick();
        // After a tick, with all four pieces worn, the attribute read here must total 13.
        assertEquals(13.0, player().func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 0.001);
        player().func_70606_j(20.0F);
        // Starting from 20 and taking a 10-point hit, the value must stay above 10, so the armour
        // absorbed part of the damage.
        game.hurt(player(), DamageSource.func_188403_a(new EntityItem(game.world()), null), 10.0F);
        assertTrue(player().func_110143_aJ() > 10.0F);
        // The armour slots are emptied again so that later tests do not inherit the armour.
        for (EntityEquipmentSlot slot : slots) player().func_184201_a(slot, ItemStack.field_190927_a);
    }

    // ---- helpers ----

    private static File oregen() {
        return new File(runDir, "config/treasuresmod/oregen.cfg");
    }

    /** Writes oregen.cfg (copper veins of 4 at y 10, random dirt in every chunk at y 61) and has the mod read it. */
    private static void writeOregen(boolean copper, boolean dirt) throws IOException {
        // Only these keys are written; minY equals maxY for each kind, pinning it to a single
        // layer.
        restore("copper_ore {\n B:enabled=" + copper + "\n I:minY=10\n I:maxY=10\n I:veinSize=4\n I:extraSizeRandom=0\n}\n"
                + "random_dirt {\n B:enabled=" + dirt + "\n I:minY=61\n I:maxY=61\n I:chancesPerChunk=3\n"
                + " I:spawnChancePercent=100\n}\n");
    }

    private static void restore(String text) throws IOException {
        Files.write(oregen().toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Reloading after the write makes the change apply to chunks generated from now on.
        OreGenerationConfig.loadConfig();
    }

    /** Puts the player on the surface at x, z (new chunks around them are made in that tick). */
    private static BlockPos moveTo(int x, int z) {
        // y 64 is just above the surface layer at y 63.
        player().func_70107_b(x + 0.5, 64, z + 0.5);
        game.tick();
        return player().func_180425_c();
    }

    /** Moves the player, empties their inventory, clears random dirt around them and puts the stack in hand. */
    private static BlockPos setUp(int x, int z, ItemStack held) {
        BlockPos at = moveTo(x, z);
        player().field_71071_by.func_174888_l();
        clearRandomDirt(at);
        hold(held);
        return at;
    }

    private static void place(BlockPos pos, Block block) {
        game.world().func_175656_a(pos, block.func_176223_P());
    }

    /**
     * Covers a 35-block cube, one past the detector's 16-block reach, so dirt placed 17 away is
     * removed as well.
     */
    private static void clearRandomDirt(BlockPos at) {
        for (int x = -17; x <= 17; x++) {
            for (int y = -17; y <= 17; y++) {
                for (int z = -17; z <= 17; z++) {
                    BlockPos p = at.func_177982_a(x, y, z);
                    if (game.world().func_180495_p(p).func_177230_c() == InitBlocks.RANDOM_DIRT) {
                        place(p, Blocks.field_150346_d);
                    }
                }
            }
        }
    }

    /** The positions of the block in the populated chunks around the player. */
    private static List<BlockPos> find(Block block) {
        BlockPos at = player().func_180425_c();
        List<BlockPos> found = new ArrayList<>();
        // Spans 56 blocks each way (113 across) and y 0 to 71, which includes copper pinned near y
        // 10 and dirt at y 60 to 62.
        for (int x = -56; x <= 56; x++) {
            for (int z = -56; z <= 56; z++) {
                for (int y = 0; y < 72; y++) {
                    BlockPos p = new BlockPos(at.func_177958_n() + x, y, at.func_177952_p() + z);
                    if (game.world().func_180495_p(p).func_177230_c() == block) found.add(p);
                }
            }
        }
        return found;
    }

    /** The stacks in the player's inventory, less those of the given item. */
    private static List<ItemStack> inventoryBut(Item except) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack s : player().field_71071_by.field_70462_a) {
            if (!s.func_190926_b() && s.func_77973_b() != except) stacks.add(s);
        }
        return stacks;
    }

    /** The stacks of the item entities lying within two blocks of pos. */
    private static List<ItemStack> dropsAt(BlockPos pos) {
        List<ItemStack> drops = new ArrayList<>();
        for (Entity e : game.world().field_72996_f) {
            // A squared distance below 4.0 means within two blocks of pos.
            if (e instanceof EntityItem && e.func_174818_b(pos) < 4.0) drops.add(((EntityItem) e).func_92059_d());
        }
        return drops;
    }

    /** The crafting result of a 3x3 grid (items, row by row). */
    private static ItemStack craft(Item... grid) {
        ItemStack[] stacks = new ItemStack[grid.length];
        // Turns each item into a one-item stack, keeping null for empty cells, and hands the grid
        // to the craft that takes stacks.
        for (int i = 0; i < grid.length; i++) stacks[i] = grid[i] == null ? null : new ItemStack(grid[i]);
        return craft(stacks);
    }
}
