/*
 * Runs artifact features end to end in a live game: identifying an artifact, the random artifact,
 * the accelerator machine, stats and immortality from worn artifacts, tooltips, the handbook and
 * the two config files. Each test acts as a player would, holding or right-clicking items and
 * clicking slots and buttons through Input, then ticks the game so server and client catch up
 * before asserting on server state or on the text drawn in the last frame. Tests that edit a
 * config file read its text first, write a changed copy, reload it through
 * ArtifactRarityConfig.loadConfig or ArtifactConfig.init, and in a finally block write back the
 * original and reload again, so later tests see the defaults. Screen work goes through helpers
 * that find slot centres by reading GuiContainer's panel offsets through reflection.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.blocks.artifact_accelerator.GuiArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_accelerator.TileArtifactAccelerator;
import com.solvinix.treasuresmod.client.gui.GuiArtifactHandbook;
import com.solvinix.treasuresmod.config.ArtifactConfig;
import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.artefacts.ArtifactNBT;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.ClientLoop;
import standin.Input;

/** Artifacts: identify, random artifact, the accelerator, worn stats and immortality, tooltips, handbook, configs. */
public class ArtifactsTest extends GameTest {
    // ---- jobs ----

    @Test
    public void identifyingGivesARarityDrawnFromArtifactotherChances() throws Exception {
        // The unedited text is kept so the finally block can restore both the file and the loaded
        // chances even if an assertion fails.
        String original = read(otherCfg());
        try {
            // SPECIAL 40 and EXCEPTIONAL 60, every other chance 0: only those two are drawn
            String text = original.replaceAll("S:chance=[0-9.]+", "S:chance=0.0");
            for (String[] chance : new String[][] {{"SPECIAL {", "40.0"}, {"EXCEPTIONAL {", "60.0"}}) {
                int at = text.indexOf(chance[0]);
                // Only the tail starting at the header is searched, so replaceFirst hits that
                // rarity's own chance line and leaves the zeros before it alone. If a header is
                // missing, indexOf returns -1 and substring throws.
                text = text.substring(0, at) + text.substring(at).replaceFirst("S:chance=0.0", "S:chance=" + chance[1]);
            }
            write(otherCfg(), text);
            // Writing the file alone changes nothing in game; the mod keeps the old chances until
            // the config is loaded again.
            ArtifactRarityConfig.loadConfig();

            Set<String> names = new HashSet<>();
            // Thirty draws at a 40/60 split miss one of the two rarities with a chance of about
            // 0.6^30 + 0.4^30, roughly 2e-7, so the set almost surely holds both names.
            for (int i = 0; i < 30; i++) {
                // Damage 0 is the unidentified form, which right-clicking identifies; the level
                // must stay 0 afterwards.
                hold(new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 0));
                game.rightClickItem(EnumHand.MAIN_HAND);
                game.tick();
                ItemStack held = clientPlayer().func_184614_ca();
                assertEquals(0, ArtifactNBT.getLevel(held));
                // The display name carries a formatting prefix set by the drawn rarity, so the two
                // expected strings stand for the two allowed rarities.
                names.add(held.func_82833_r());
            }
            assertEquals(new HashSet<>(Arrays.asList("\u00a79Fire Sphere\u00a7r", "\u00a7cFire Sphere\u00a7r")), names);

            // an identified artifact is not drawn again
            hold(new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1));
            // Damage 1 is already identified. Right-clicking must leave the damage at 1, so the
            // rarity is not drawn again.
            game.rightClickItem(EnumHand.MAIN_HAND);
            game.tick();
            assertEquals(1, clientPlayer().func_184614_ca().func_77960_j());
        } finally {
            write(otherCfg(), original);
            ArtifactRarityConfig.loadConfig();
        }
    }

    @Test
    public void randomArtifactGivesOneUnidentifiedItemOfThePoolAndIsUsedUp() {
        // With the inventory emptied, every non-empty stack found afterwards must come from the
        // random artifact.
        player().field_71071_by.func_174888_l();
        hold(new ItemStack(InitItems.RANDOMARTIFACT));
        game.rightClickItem(EnumHand.MAIN_HAND);
        game.tick();
        // Counts the non-empty main-inventory stacks. The random artifact is used up, so exactly
        // one stack, the reward, should remain.
        int found = 0;
        for (ItemStack stack : clientPlayer().field_71071_by.field_70462_a) {
            if (stack.func_190926_b()) continue;
            found++;
            Item item = stack.func_77973_b();
            // The pool is every ItemArtifactBase plus the catalyst and the serum. The registry
            // name is the failure message, so a wrong reward names itself.
            assertTrue(item.getRegistryName().toString(), item instanceof ItemArtifactBase
                    || item == InitItems.ARTIFACT_CATALYST || item == InitItems.SERUM_OF_CHANGE);
            assertEquals(0, stack.func_77960_j());
            assertEquals(1, stack.func_190916_E());
        }
        assertEquals(1, found);
        // If the held item were still the random artifact, it would not have been used up.
        assertFalse(clientPlayer().func_184614_ca().func_77973_b() == InitItems.RANDOMARTIFACT);
    }

    @Test
    public void acceleratorUpgradesWithBatteryAndCatalystDowngradesWithSerumAndNeedsABattery() throws Exception {
        // The original file is read before anything changes so the finally block can restore it.
        String original = read(otherCfg());
        try {
            // 75% at level 1 plus a catalyst bonus of 50, capped at 100: the upgrade always succeeds
            write(otherCfg(), replaced(replaced(original, "I:maxUpgradeChance=95", "I:maxUpgradeChance=100"),
                    "I:catalystBonus=10", "I:catalystBonus=50"));
            ArtifactRarityConfig.loadConfig();
            // The offset of 2 keeps this accelerator apart from the ones the other tests place at
            // -2, -3 and 3. Hotbar 0-3 get the artifact, two batteries, the catalyst and two
            // serums.
            BlockPos pos = openAccelerator(2, new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1),
                    new ItemStack(InitItems.BATTERY, 2), new ItemStack(InitItems.ARTIFACT_CATALYST),
                    new ItemStack(InitItems.SERUM_OF_CHANGE, 2));
            // Screen slots 30-33 show hotbar slots 0-3. Machine slot 0 takes the artifact, slot 1
            // the battery and slot 2 the catalyst or serum.
            move(30, 0);
            move(31, 1);
            move(32, 2);
            // The screen shows the chance before any press: 75 + 50 = 125, capped at the edited
            // maximum of 100.
            assertTrue(text(), text().contains("Chance: 100%"));
            ItemStackHandler slots = machine(pos);

            // A successful upgrade uses one battery (2 → 1) and the whole catalyst, leaving slot 2
            // empty.
            press("Upgrade");
            assertEquals(1, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertEquals(1, slots.getStackInSlot(1).func_190916_E());
            assertTrue(slots.getStackInSlot(2).func_190926_b());

            // The serum replaces the used catalyst. The downgrade uses the last battery and one of
            // the two serums.
            move(33, 2);
            press("Downgrade");
            assertEquals(0, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertTrue(slots.getStackInSlot(1).func_190926_b());
            assertEquals(1, slots.getStackInSlot(2).func_190916_E());

            // no battery: nothing is used, nothing changes
            press("Upgrade");
            assertEquals(0, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertEquals(1, slots.getStackInSlot(2).func_190916_E());
        } finally {
            write(otherCfg(), original);
            ArtifactRarityConfig.loadConfig();
            // Closing comes after the config restore so the screen is gone before the next test
            // runs.
            closeScreen();
        }
    }

    @Test
    public void wornArtifactsChangeAttributesAndResistancesEachTick() {
        // Damage 1 is common rarity and damage 7 unique; the wear helper puts all three into a KSM
        // container in the manager.
        wear(new ItemStack(InitItems.ARTIFACT_POLYHEDRON, 1, 1), new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 7),
                new ItemStack(InitItems.ARTIFACT_BUBBLE, 1, 7));
        EntityPlayerMP p = player();
        // polyhedron: -20% max health; unique (x5) fire sphere 25% fire and bubble 20% fall resistance
        assertEquals(16.0, maxHealth(), 1e-6);
        // The polyhedron's immortality shows as READY while it is not cooling down.
        assertTrue(text(), text().contains("Immortality: READY"));
        // Health is set to the new maximum of 16 (20 × 0.8). An 8-point fire hit less 25%
        // resistance does 6, leaving 10.
        p.func_70606_j(16.0F);
        game.hurt(p, DamageSource.field_76370_b, 8.0F);
        assertEquals(10.0F, p.func_110143_aJ(), 1e-4F);
        // Waiting 21 ticks lets the hurt cooldown from the first hit run out, so the fall hit
        // below is applied in full.
        game.ticks(21);
        float before = p.func_110143_aJ();
        game.hurt(p, DamageSource.field_76379_h, 5.0F);
        // A 5-point fall less 20% resistance takes 4.
        assertEquals(before - 4.0F, p.func_110143_aJ(), 1e-4F);

        // Removes the three artifacts and the container. Max health must return to 20 and the
        // immortality line must disappear, so worn stats are removed as well as added.
        unwear(3);
        assertEquals(20.0, maxHealth(), 1e-6);
        assertFalse(text(), text().contains("Immortality"));
    }

    @Test
    public void aSlowdownOfMoreThanTenPercentSlowsByItsWholeAmount() {
        // common monolit -10% and lizard eye -5% of the player's 0.1
        wear(new ItemStack(InitItems.ARTIFACT_MONOLIT, 1, 1), new ItemStack(InitItems.ARTIFACT_LIZARDEYE, 1, 1));
        // The combined slowdown is 15%, more than 10%, so all of it applies: 0.1 × (1 − 0.15) =
        // 0.085.
        assertEquals(0.085, player().func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
        unwear(2);
    }

    @Test
    public void anotherPlayersHasteOnTheHostSpeedsTheirMining() {
        // The container is set on a second player's capability directly, with no screen, to check
        // that the bonus also applies to a player who is not the client.
        EntityPlayerMP other = game.addPlayer("Miner");
        IPlayerContainerData worn = other.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        worn.setContainerItem(ksmHolding(new ItemStack(InitItems.ARTIFACT_ANOMALOUSPLANT, 1, 1)));
        // One tick lets the worn artifact's effects be applied before the event is posted.
        game.tick();
        // The event starts at speed 1.0 and is posted on the Forge bus. A handler must raise
        // getNewSpeed to 1.0 × 1.05.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(other, Blocks.field_150348_b.func_176223_P(), 1.0F, other.func_180425_c());
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(1.05F, event.getNewSpeed(), 1e-5F); // anomalous plant: 5% haste
        // The container is emptied so the other player's haste cannot leak into later tests.
        worn.setContainerItem(ItemStack.field_190927_a);
    }

    @Test
    public void immortalitySavesALethalHitOnceUntilItsCooldownEnds() {
        wear(new ItemStack(InitItems.ARTIFACT_POLYHEDRON, 1, 1));
        EntityPlayerMP p = player();
        // The polyhedron also lowers max health to 16. The lethal 100-point hit is survived,
        // leaving 12.8, which is 80% of that maximum.
        game.hurt(p, DamageSource.field_76376_m, 100.0F);
        assertEquals(16.0F * 0.8F, p.func_110143_aJ(), 1e-4F);
        // Two ticks let the client HUD show the cooldown.
        game.ticks(2);
        // polyhedron's immortality 100 at common rarity, level 0: 100 s of cooldown
        assertTrue(text(), text().contains("Immortality: 100s"));

        // After the hurt cooldown, a second lethal hit during the immortality cooldown is not
        // saved, and health ends at exactly 0.
        game.ticks(21);
        game.hurt(p, DamageSource.field_76376_m, 100.0F);
        assertEquals(0.0F, p.func_110143_aJ(), 0.0F);
        game.ticks(2);
        assertFalse(text(), text().contains("Immortality"));
        // The player is respawned so the next test starts alive.
        game.respawn();
    }

    @Test
    public void tooltipsShowNamesStatsAndTheLevel5Bonus() {
        // Damage 7 with level 5 is a unique fire sphere at the top level.
        ItemStack top = new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 7);
        ArtifactNBT.setLevel(top, 5);
        player().field_71071_by.func_174888_l();
        // Inventory slot 0 holds an unidentified fire sphere and slot 1 the top one. In the
        // manager screen they are slots 148 and 149.
        player().field_71071_by.func_70299_a(0, new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 0));
        player().field_71071_by.func_70299_a(1, top);
        game.tick();
        openManager();
        try {
            String unknown = hover(148);
            assertTrue(unknown, unknown.contains("Unidentified Artifact\nLevel: unknown\nQuality: unknown"));
            // fire resistance 5 scaled by each rarity: common 1.0 ... unique 5.0
            assertTrue(unknown, unknown.contains("+5.0% | +6.0% | +7.0% | +8.0% | +9.0% | +10.0% | +25.0% Fire resistance"));

            String known = hover(149);
            // The unidentified line lists +25.0% for unique at level 0; the level-5 unique tooltip
            // shows +50.0.
            assertTrue(known, known.contains("Fire Sphere\nLevel: 5\nQuality: Unique"));
            assertTrue(known, known.contains("+50.0 Fire resistance"));
            // a harmful stat's good (negative) side grows with rarity and level too
            assertTrue(known, known.contains("-14.0 Thermal"));
            // the level-5 bonus is one of fire sphere's two options, drawn on the server
            assertTrue(known, known.contains("+5.0% Regeneration") ^ known.contains("+5.0% Movement speed"));
        } finally {
            closeScreen();
        }
    }

    @Test
    public void aLevel5ArtifactWornInAContainerGetsItsBonusDrawnOnTheServer() {
        // Damage 1 makes it common. The stack goes straight into a container on the capability,
        // with no screen.
        ItemStack top = new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1);
        ArtifactNBT.setLevel(top, 5);
        player().field_71071_by.func_174888_l();
        IPlayerContainerData worn = player().getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        worn.setContainerItem(ksmHolding(top));
        game.tick();
        // The check reads the same `top` object placed in the container, after a tick on the
        // server.
        assertTrue(ArtifactNBT.hasBonusIndex(top));
        // Removes the container and ticks so the worn bonus does not carry into later tests.
        worn.setContainerItem(ItemStack.field_190927_a);
        game.tick();
    }

    @Test
    public void aRubikWithoutBonusOptionsInTheFileDrawsItsBonusFromItsDefaultGroups() throws Exception {
        File artifactsCfg = new File(runDir, "config/treasuresmod/artifacts.cfg");
        String artifacts = read(artifactsCfg);
        try {
            // Finds the bonus_options block that follows the rubik's header.
            int from = artifacts.indexOf("        bonus_options {", artifacts.indexOf("    artifact_rubik {"));
            // Cuts the block up to and including its closing line. The 11 is the length of "\n
            // }\n": newline, 8 spaces, brace, newline.
            write(artifactsCfg, artifacts.substring(0, from) + artifacts.substring(artifacts.indexOf("\n        }\n", from) + 11));
            // The trimmed file is loaded, so the rubik has no bonus options in the file.
            ArtifactConfig.init(artifactsCfg);
            ItemStack rubik = new ItemStack(InitItems.ARTIFACT_RUBIK, 1, 1);
            ArtifactNBT.setLevel(rubik, 5);
            hold(rubik);
            // A non-empty bonus list shows the level-5 bonus came from the rubik's default groups.
            assertFalse(ArtifactNBT.getBonusProperties(player().func_184614_ca()).isEmpty());
        } finally {
            write(artifactsCfg, artifacts);
            // Reloading the restored file puts the rubik's bonus options back for later tests.
            ArtifactConfig.init(artifactsCfg);
        }
    }

    @Test
    public void handbookOpensFromTheManagerAndListsContainersAndArtifacts() {
        openManager();
        try {
            // The manager's "?" button opens the handbook, which lists the Athlete Container near
            // its start.
            Input.clickButton("?");
            game.tick();
            assertTrue(screen() instanceof GuiArtifactHandbook);
            assertTrue(text(), text().contains("Athlete Container"));
            // The pointer is placed over the list before scrolling. Two hundred steps of -1 bring
            // Snowflake into view.
            Input.mouseMove(50, 100);
            for (int i = 0; i < 200; i++) Input.scroll(-1);
            game.tick();
            assertTrue(text(), text().contains("Snowflake"));
        } finally {
            closeScreen();
        }
    }

    @Test
    public void configFilesAreWrittenFilledInPostInitAndReadAgain() throws Exception {
        File artifactsCfg = new File(runDir, "config/treasuresmod/artifacts.cfg");
        String other = read(otherCfg());
        String artifacts = read(artifactsCfg);
        // These defaults are present in the file as written at start-up.
        assertTrue(other.contains("S:baseSuccessChances=75,50,30,10,3"));
        assertTrue(other.contains("I:serumDowngradeChance=100"));
        // Walks the whole item registry, so every ItemArtifactBase, whatever its name, must have
        // its own header in artifacts.cfg.
        for (Item item : Item.field_150901_e) {
            if (!(item instanceof ItemArtifactBase)) continue;
            String name = item.getRegistryName().func_110623_a();
            assertTrue(name, artifacts.contains("# Base properties for " + name + "\n"));
        }

        try {
            // The match includes the following term line so that only the fire_res entry followed
            // by term=-1.4 changes; replaced fails if that text is missing.
            write(artifactsCfg, replaced(artifacts, "D:fire_res=5.0\n\n            D:term=-1.4",
                    "D:fire_res=40.0\n\n            D:term=-1.4"));
            int common = other.indexOf("COMMON {");
            // Only the first positiveScale after COMMON { is changed, so the other rarities keep
            // their scales.
            write(otherCfg(), other.substring(0, common)
                    + other.substring(common).replaceFirst("S:positiveScale=1.0", "S:positiveScale=2.0"));
            ArtifactConfig.init(artifactsCfg);
            ArtifactRarityConfig.loadConfig();
            // common fire sphere, level 0: 40 x 2.0
            player().field_71071_by.func_174888_l();
            player().field_71071_by.func_70299_a(0, new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1));
            game.tick();
            openManager();
            // Slot 148 in the manager is inventory slot 0, where the common fire sphere was put.
            String tip = hover(148);
            assertTrue(tip, tip.contains("+80.0 Fire resistance"));
        } finally {
            closeScreen();
            write(artifactsCfg, artifacts);
            write(otherCfg(), other);
            ArtifactConfig.init(artifactsCfg);
            ArtifactRarityConfig.loadConfig();
        }
    }

    // ---- rules ----

    @Test
    public void upgradeChanceFollowsLevelAndCatalystWithinItsConfigBounds() throws Exception {
        // A common fire sphere at level 4, one below the top.
        ItemStack lvl4 = new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1);
        ArtifactNBT.setLevel(lvl4, 4);
        // The battery slot is left empty; only the chance shown on the screen is checked here.
        openAccelerator(-2, lvl4, ItemStack.field_190927_a, new ItemStack(InitItems.ARTIFACT_CATALYST));
        String original = read(otherCfg());
        try {
            move(30, 0);
            // Level 4 takes the fifth entry of baseSuccessChances=75,50,30,10,3, which is 3.
            assertTrue(text(), text().contains("Chance: 3%"));
            move(32, 2);
            // The default catalyst bonus of 10 gives 3 + 10 = 13.
            assertTrue(text(), text().contains("Chance: 13%"));
            // a catalyst bonus of 50 gives 53: a minimum of 60 lifts it, a maximum of 40 caps it
            String bonus50 = replaced(original, "I:catalystBonus=10", "I:catalystBonus=50");
            write(otherCfg(), replaced(bonus50, "I:minUpgradeChance=1", "I:minUpgradeChance=60"));
            ArtifactRarityConfig.loadConfig();
            // The tick lets the open screen recompute the chance from the reloaded config.
            game.tick();
            assertTrue(text(), text().contains("Chance: 60%"));
            write(otherCfg(), replaced(bonus50, "I:maxUpgradeChance=95", "I:maxUpgradeChance=40"));
            ArtifactRarityConfig.loadConfig();
            game.tick();
            assertTrue(text(), text().contains("Chance: 40%"));
        } finally {
            write(otherCfg(), original);
            ArtifactRarityConfig.loadConfig();
            closeScreen();
        }
    }

    @Test
    public void level5CanOnlyGoDownWithTheSerumWhichDropsItsBonus() {
        ItemStack top = new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1);
        ArtifactNBT.setLevel(top, 5);
        // Two batteries, an empty catalyst slot and one serum in hotbar 3.
        BlockPos pos = openAccelerator(-3, top, new ItemStack(InitItems.BATTERY, 2), ItemStack.field_190927_a,
                new ItemStack(InitItems.SERUM_OF_CHANGE));
        try {
            move(30, 0);
            move(31, 1);
            ItemStackHandler slots = machine(pos);
            // The bonus is already drawn while the level-5 artifact sits in the machine.
            assertTrue(ArtifactNBT.hasBonusIndex(slots.getStackInSlot(0)));
            // Level 5 shows a 0% chance. Pressing Upgrade must leave the level at 5 and both
            // batteries unused.
            assertTrue(text(), text().contains("Chance: 0%"));
            press("Upgrade");
            assertEquals(5, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertEquals(2, slots.getStackInSlot(1).func_190916_E());

            move(33, 2);
            // With the serum in slot 2 the shown chance is the serum's downgrade chance, 100 by
            // default.
            assertTrue(text(), text().contains("Chance: 100%"));
            press("Downgrade");
            // Downgrading from 5 to 4 also removes the bonus index and uses one battery and the
            // serum.
            assertEquals(4, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertFalse(ArtifactNBT.hasBonusIndex(slots.getStackInSlot(0)));
            assertEquals(1, slots.getStackInSlot(1).func_190916_E());
            assertTrue(slots.getStackInSlot(2).func_190926_b());
        } finally {
            closeScreen();
        }
    }

    @Test
    public void serumOnLevel0LeavesTheSerumAndRunsTheUpgradeAndBreakingDropsTheSlots() throws Exception {
        // One battery and one serum, with the catalyst slot left empty.
        BlockPos pos = openAccelerator(3, new ItemStack(InitItems.ARTIFACT_FIRESPHERE, 1, 1),
                new ItemStack(InitItems.BATTERY), ItemStack.field_190927_a, new ItemStack(InitItems.SERUM_OF_CHANGE));
        String original = read(otherCfg());
        try {
            move(30, 0);
            move(31, 1);
            move(33, 2);
            // on level 0 the screen shows the upgrade chance, not the serum's, and the upgrade runs
            assertTrue(text(), text().contains("Chance: 75%"));
            // The upgrade chance is forced to 100 (base 100, max 100) so the upgrade surely
            // succeeds.
            write(otherCfg(), replaced(replaced(original, "I:maxUpgradeChance=95", "I:maxUpgradeChance=100"),
                    "S:baseSuccessChances=75,", "S:baseSuccessChances=100,"));
            ArtifactRarityConfig.loadConfig();
            press("Upgrade");
            ItemStackHandler slots = machine(pos);
            // The upgrade ran and used the battery, while the serum stays in slot 2 unused.
            assertEquals(1, ArtifactNBT.getLevel(slots.getStackInSlot(0)));
            assertTrue(slots.getStackInSlot(1).func_190926_b());
            assertEquals(1, slots.getStackInSlot(2).func_190916_E());
        } finally {
            write(otherCfg(), original);
            ArtifactRarityConfig.loadConfig();
            closeScreen();
        }
        // breaking the accelerator drops what its slots hold
        assertTrue(game.breakBlock(pos));
        assertTrue(game.world().field_72996_f.stream().anyMatch(e -> e instanceof EntityItem
                && ((EntityItem) e).func_92059_d().func_77973_b() == InitItems.ARTIFACT_FIRESPHERE));
    }

    // ---- helpers ----

    private static File otherCfg() {
        return new File(runDir, "config/treasuresmod/artifactother.cfg");
    }

    /**
     * Asserts the text is present first, so a changed default fails here instead of the edit
     * silently doing nothing.
     */
    private static String replaced(String text, String from, String to) {
        assertTrue(from, text.contains(from));
        return text.replace(from, to);
    }

    /** The text drawn in the last frame, one string a line, without formatting codes. */
    private static String text() {
        // Removes the section sign and the one character after it, the formatting codes, from each
        // line.
        return String.join("\n", ClientLoop.textDrawn()).replaceAll("\u00a7.", "");
    }

    /**
     * Reads a private int field of GuiContainer from the current screen by reflection. A missing
     * field becomes an unchecked exception, failing the test.
     */
    private static int panel(String field) {
        try {
            Field f = GuiContainer.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.getInt(screen());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int[] slotCentre(int index) {
        Slot slot = ((GuiContainer) screen()).field_147002_h.field_75151_b.get(index);
        // The panel offset plus the slot position plus 8 gives the middle of the 16-pixel slot.
        return new int[] {panel("field_147003_i") + slot.field_75223_e + 8, panel("field_147009_r") + slot.field_75221_f + 8};
    }

    /** A left click on a slot of the open container screen. */
    private static void clickSlot(int index) {
        int[] at = slotCentre(index);
        Input.mouseClick(at[0], at[1], 0);
        // The tick after each click lets the click reach the server.
        game.tick();
    }

    /** The tooltip drawn with the mouse over a slot. */
    private static String hover(int index) {
        int[] at = slotCentre(index);
        Input.mouseMove(at[0], at[1]);
        // The tick draws a frame with the tooltip, which text() then returns.
        game.tick();
        return text();
    }

    private static void closeScreen() {
        // Escape is pressed only if a screen is open, but the tick always runs.
        if (screen() != null) {
            Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
            Input.releaseKey(Keyboard.KEY_ESCAPE);
        }
        game.tick();
    }

    /** The G key opens the artifact manager. */
    private static void openManager() {
        Input.pressKey(Keyboard.KEY_G, 'g');
        Input.releaseKey(Keyboard.KEY_G);
        game.ticks(2);
    }

    /** Wears a KSM container (4 slots) holding the artifacts: put into the manager's slot 0, then its artifact slots. */
    private static void wear(ItemStack... artifacts) {
        EntityPlayerMP p = player();
        // The container goes into inventory slot 0 and the artifacts into slots 1 to n.
        p.field_71071_by.func_174888_l();
        p.field_71071_by.func_70299_a(0, new ItemStack(InitItems.ARTIFACT_CONTAINER_KSM));
        for (int i = 0; i < artifacts.length; i++) p.field_71071_by.func_70299_a(i + 1, artifacts[i]);
        game.tick();
        openManager();
        // Screen slot 148 + i shows inventory slot i. Manager slot 0 takes the container and slots
        // 1 + i its artifacts.
        move(148, 0);
        for (int i = 0; i < artifacts.length; i++) move(149 + i, 1 + i);
        closeScreen();
        // Two ticks after closing let the worn stats apply before the caller asserts.
        game.ticks(2);
    }

    /** Takes the n artifacts, then the container, out of the manager into the main inventory. */
    private static void unwear(int n) {
        openManager();
        // Goes from the last artifact slot down to slot 0, the container, so the artifacts come
        // out before their container. Screen slot 121 + i is the main-inventory target.
        for (int i = n; i >= 0; i--) move(i, 121 + i);
        closeScreen();
        game.ticks(2);
    }

    /** A KSM container holding the stack in its first slot. */
    private static ItemStack ksmHolding(ItemStack artifact) {
        ItemStack ksm = new ItemStack(InitItems.ARTIFACT_CONTAINER_KSM);
        // The artifact is set into the container's handler before the container is worn, so no
        // screen is needed.
        ItemArtifactContainerBase.getData(ksm).getArtifactsHandler().setStackInSlot(0, artifact);
        return ksm;
    }

    private static double maxHealth() {
        return player().func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** Puts an accelerator beside the player, the stacks into hotbar slots 0-3, and right-clicks it. */
    private static BlockPos openAccelerator(int dx, ItemStack... hotbar) {
        EntityPlayerMP p = player();
        p.field_71071_by.func_174888_l();
        for (int i = 0; i < hotbar.length; i++) p.field_71071_by.func_70299_a(i, hotbar[i]);
        // The block goes dx along x and one along z from the player, within reach of the
        // right-click.
        BlockPos pos = p.func_180425_c().func_177982_a(dx, 0, 1);
        // Set in the server world; the tick lets the client receive the block before the click.
        game.world().func_175656_a(pos, InitBlocks.ARTIFACT_ACCELERATOR.func_176223_P());
        game.tick();
        game.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        game.tick();
        // The assertion message names whatever screen did open, to show a failed right-click.
        assertTrue(String.valueOf(screen()), screen() instanceof GuiArtifactAccelerator);
        return pos;
    }

    /** Picks up the stack of one slot and puts it into another. */
    private static void move(int from, int to) {
        clickSlot(from);
        clickSlot(to);
    }

    private static ItemStackHandler machine(BlockPos pos) {
        // Reads the server's tile entity, so it shows what the server really did. The cast fails
        // if the block is not an accelerator.
        return ((TileArtifactAccelerator) game.world().func_175625_s(pos)).getItems();
    }

    /** Clicks the accelerator's button; the request reaches the server in the next ticks. */
    private static void press(String label) {
        Input.clickButton(label);
        // Three ticks leave time for the button's request to reach the server and for the result
        // to come back.
        game.ticks(3);
    }
}
