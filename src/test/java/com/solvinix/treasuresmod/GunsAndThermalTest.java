/*
 * Drives the running game the way a player would, through key and mouse input and world ticks, and
 * checks the result on the server and, where it matters, on the client too. The gun tests stand
 * the player at a fixed height facing +Z, reload with R, then fire with a wall-clock pause before
 * each click and measure a shot by the health an armour stand loses. The thermal tests press N and
 * read ThermalState on both player entities. The FOV tests change ClientConfig's fields, post the
 * config-changed event and read ClientLoop.fov(). Every test shares one game, so each puts back
 * the effects, equipment and config it changed.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.client.ClientConfig;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.guns.EntityBullet;
import com.solvinix.treasuresmod.items.guns.GunCapabilities;
import com.solvinix.treasuresmod.items.thermal_imager.ThermalState;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.ClientLoop;
import standin.Input;

/** The Glock and its bullets, the thermal helmet's N key, and the FOV under Speed and Slowness. */
public class GunsAndThermalTest extends GameTest {
    /** The thermal key's default (ThermalKeybinds: 49, LWJGL's KEY_N). */
    private static final int KEY_N = 49;
    /**
     * damageToStandAt spawns its armour stand at this same height, so a level shot along +Z
     * reaches it.
     */
    private static final double Y = 150;

    @Test
    public void glockReloadsWithRAndFiresBulletsThatHurtLessFromFar() throws Exception {
        // Each gun test uses its own x, 0.5 here and 40.5 in the next, so their bullets, stands
        // and blocks stay apart.
        standAt(0.5, 0.5);
        hold(new ItemStack(InitItems.GLOCK));
        // A new Glock starts empty, so this click must spawn no bullet.
        fire();
        assertTrue("no rounds, no bullet", bullets(game.world()).isEmpty());

        // The reload is sent by a press and release; one tick is enough for 20 rounds to be on the
        // server and in the client's copy of the stack tag.
        Input.pressKey(Keyboard.KEY_R, 'r');
        Input.releaseKey(Keyboard.KEY_R);
        game.tick();
        assertEquals(20, serverAmmo());
        assertEquals(20, clientAmmo());

        fire();
        List<EntityBullet> shot = bullets(game.world());
        assertEquals(1, shot.size());
        // The client world is asked for the server bullet's entity id, so a client bullet under
        // that id shows the spawn was sent across.
        Entity twin = game.client.field_71441_e.func_73045_a(shot.get(0).func_145782_y());
        assertTrue("the client sees the bullet", twin instanceof EntityBullet);
        assertEquals(19, serverAmmo());
        assertEquals(19, clientAmmo());

        // The stand is 3 blocks away, then 17.5, from the player at z 0.5: the near shot takes 3.0
        // health, the far one 2.0, and the two shots bring the ammo from 19 to 17.
        assertEquals(3.0F, damageToStandAt(3.5), 1e-4F);
        assertEquals(2.0F, damageToStandAt(18.0), 1e-4F);
        assertEquals(17, serverAmmo());
    }

    @Test
    public void glockFiresOncePerPressAndBulletsPassPlantsButNotStone() throws Exception {
        standAt(40.5, 0.5);
        hold(new ItemStack(InitItems.GLOCK));
        Input.pressKey(Keyboard.KEY_R, 'r');
        Input.releaseKey(Keyboard.KEY_R);
        game.tick();

        // Waiting over 100 ms keeps the earlier reload from blocking the shot; holding the button
        // through four ticks must still cost only one round, 20 to 19.
        Thread.sleep(110);
        Input.mouseDown(0, 0, 0);
        game.ticks(4);
        Input.mouseUp(0, 0, 0);
        game.tick();
        assertEquals("holding the attack key fires once", 19, serverAmmo());

        // The block goes at eye height between the player at z 40.5 and the stand at z 5.0. The
        // first block lets the shot through at full damage; the second stops it, yet both shots
        // use a round, 19 to 17.
        game.world().func_175656_a(new BlockPos(40, 151, 3), Blocks.field_150329_H.func_176223_P());
        assertEquals(3.0F, damageToStandAt(5.0), 1e-4F);
        game.world().func_175656_a(new BlockPos(40, 151, 3), Blocks.field_150348_b.func_176223_P());
        // A tolerance of zero means the stand may lose no health at all.
        assertEquals("stopped by the stone", 0.0F, damageToStandAt(5.0), 0.0F);
        assertEquals("yet fired", 17, serverAmmo());
    }

    @Test
    public void nTogglesTheWornThermalHelmetOnBothSides() {
        try {
            // The helmet goes straight into the server's head slot; the tick passes it to the
            // client before the first check.
            player().func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(InitItems.THERMAL_HELMET));
            game.tick();
            assertFalse(ThermalState.isOn(clientPlayer()));
            // Each press is checked on both player entities, since the key is read on the client
            // while the server keeps the state.
            pressN();
            assertTrue(ThermalState.isOn(player()));
            assertTrue("the overlay and highlight read this", ThermalState.isOn(clientPlayer()));
            pressN();
            assertFalse(ThermalState.isOn(player()));
            assertFalse(ThermalState.isOn(clientPlayer()));
        } finally {
            // The head slot is emptied even if an assertion fails, because later tests run in the
            // same game.
            player().func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
            game.tick();
        }
    }

    @Test
    public void nWithoutAWornHelmetChangesNothingAndTheStateStaysWithTheHelmet() {
        try {
            hold(new ItemStack(InitItems.THERMAL_HELMET));
            pressN();
            // A null tag on the held helmet shows the key wrote nothing to a stack that is only
            // held.
            assertNull("a helmet in hand is not toggled", player().func_184614_ca().func_77978_p());
            assertFalse(ThermalState.isOn(clientPlayer()));

            // The same stack object is moved to the head slot, so any state written later stays on
            // that stack.
            ItemStack helmet = player().func_184614_ca();
            player().func_184201_a(EntityEquipmentSlot.HEAD, helmet);
            hold(ItemStack.field_190927_a);
            pressN();
            assertTrue(ThermalState.isOn(clientPlayer()));
            // Taking the helmet off turns the client's reading off; wearing the same stack again
            // turns it back on, so the state travels with the stack.
            player().func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
            game.tick();
            assertFalse(ThermalState.isOn(clientPlayer()));
            player().func_184201_a(EntityEquipmentSlot.HEAD, helmet);
            game.tick();
            assertTrue("worn again, still on", ThermalState.isOn(clientPlayer()));
        } finally {
            player().func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
            game.tick();
        }
    }

    @Test
    public void speedWidensTheFovAsClientCfgSays() throws IOException {
        // The game wrote client.cfg at start; the default lines must be there, and a failure
        // prints the whole file.
        String cfg = clientCfg();
        for (String line : new String[] {"B:enableSpeedFovScaling=true", "D:speedFovScale=1.0",
                "B:onlyWhenSpeedPotion=true", "D:smoothing=0.0", "B:showBackContainers=true"}) {
            assertTrue(line + " in\n" + cfg, cfg.contains(line));
        }
        try {
            // Amplifier 1 is Speed II, and 200 ticks outlast the test.
            player().func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 1));
            game.ticks(2);
            assertEquals("Speed II at scale 1: vanilla", 1.2F, ClientLoop.fov(), 1e-4F);
            // The asserted values fit the gap from 1.0 times the scale: vanilla 1.2 at scale 2
            // gives 1 + 0.2 × 2 = 1.4.
            configure(true, 2.0, true, 0.0);
            game.tick();
            assertEquals(1.4F, ClientLoop.fov(), 1e-4F);
            // The new scale reaching the file shows that posting the event in configure also saves
            // the config.
            assertTrue(clientCfg().contains("D:speedFovScale=2.0"));
        } finally {
            player().func_184589_d(MobEffects.field_76424_c);
            configure(true, 1.0, true, 0.0);
            game.tick();
        }
    }

    @Test
    public void fovScalingFollowsItsSwitchesAndSmoothing() {
        try {
            configure(true, 2.0, true, 0.0);
            // With onlyWhenSpeedPotion on, sprinting without Speed keeps vanilla 1.15; with it
            // off, 1.15 is scaled to 1 + 0.15 × 2 = 1.3.
            player().setSprinting(true);
            game.ticks(2);
            assertEquals("sprinting alone stays vanilla", 1.15F, ClientLoop.fov(), 1e-4F);
            configure(true, 2.0, false, 0.0);
            game.tick();
            assertEquals(1.3F, ClientLoop.fov(), 1e-4F);

            player().setSprinting(false);
            // The same scale pulls a narrower FOV further in: vanilla 0.85 gives 1 - 0.15 × 2 =
            // 0.7, and the master switch off restores 0.85.
            player().func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 1));
            configure(true, 2.0, true, 0.0);
            game.ticks(2);
            assertEquals("Slowness II, vanilla 0.85", 0.7F, ClientLoop.fov(), 1e-4F);
            configure(false, 2.0, true, 0.0);
            game.tick();
            assertEquals(0.85F, ClientLoop.fov(), 1e-4F);

            // Smoothing is set before Slowness gives way to Speed, so the first tick moves from
            // 0.7 toward 1.4: 0.7 + 0.7 × 0.7 = 1.19; forty more ticks bring it within the
            // tolerance of the target.
            configure(true, 2.0, true, 0.3);
            player().func_184589_d(MobEffects.field_76421_d);
            player().func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 1));
            game.tick();
            assertEquals("smoothing 0.3: 70% of the way from 0.7 to 1.4", 1.19F, ClientLoop.fov(), 1e-4F);
            game.ticks(40);
            assertEquals(1.4F, ClientLoop.fov(), 1e-4F);
        } finally {
            // Every switch and effect any step above may have left is undone, whichever assertion
            // failed.
            player().setSprinting(false);
            player().func_184589_d(MobEffects.field_76421_d);
            player().func_184589_d(MobEffects.field_76424_c);
            configure(true, 1.0, true, 0.0);
            game.tick();
        }
    }

    /** The player in the open sky at (x, 150, z), looking along +Z. */
    private static void standAt(double x, double z) {
        // Zero yaw and pitch give a level aim along +Z; the tick passes the new position to the
        // client.
        player().func_70107_b(x, Y, z);
        player().field_70177_z = 0.0F;
        player().field_70125_A = 0.0F;
        game.tick();
    }

    /** A click of the attack key; GunInputHandler lets one shot through per 100 ms of wall-clock time. */
    private static void fire() throws InterruptedException {
        // The pause clears the 100 ms gate even for back-to-back shots; two ticks carry the click
        // to the server and spawn the bullet.
        Thread.sleep(110);
        Input.mouseClick(0, 0, 0);
        game.ticks(2);
    }

    /** The health one shot takes from an armour stand straight ahead at z (the player's x). */
    private static float damageToStandAt(double z) throws InterruptedException {
        // The stand takes the player's x and is straight ahead, since the player faces +Z.
        EntityArmorStand stand = new EntityArmorStand(game.world(), player().field_70165_t, Y, z);
        game.world().func_72838_d(stand);
        fire();
        // Four more ticks give the bullet time to cover the longest range used, 17.5 blocks.
        game.ticks(4);
        // The stand is removed so the next shot cannot hit it; its health can still be read from
        // the object afterwards.
        stand.func_70106_y();
        game.tick();
        return stand.func_110138_aP() - stand.func_110143_aJ();
    }

    private static List<EntityBullet> bullets(World world) {
        List<EntityBullet> found = new ArrayList<>();
        // Dead entities are skipped so bullets that already hit or ended are not counted.
        for (Entity e : world.field_72996_f) {
            if (e instanceof EntityBullet && !e.field_70128_L) found.add((EntityBullet) e);
        }
        return found;
    }

    private static int serverAmmo() {
        return player().func_184614_ca().getCapability(GunCapabilities.GLOCK_CAP, null).getCurrentAmmo();
    }

    /** What the client learns of the ammo: the stack's tag. */
    private static int clientAmmo() {
        NBTTagCompound tag = clientPlayer().func_184614_ca().func_77978_p();
        // A stack with no tag reads as 0 rounds, the value before any ammo has been synced.
        return tag == null ? 0 : tag.func_74762_e("currentAmmo");
    }

    private static void pressN() {
        // Two ticks give the key time to reach the server and the new state time to come back.
        Input.pressKey(KEY_N, 'n');
        Input.releaseKey(KEY_N);
        game.ticks(2);
    }

    /** As the in-game config screen does: the values change, then OnConfigChangedEvent. */
    private static void configure(boolean enable, double scale, boolean onlySpeed, double smoothing) {
        ClientConfig.visual.enableSpeedFovScaling = enable;
        ClientConfig.visual.speedFovScale = scale;
        ClientConfig.visual.onlyWhenSpeedPotion = onlySpeed;
        ClientConfig.visual.smoothing = smoothing;
        // The event names the mod's id so the mod's own config handler takes it up, as the game's
        // config screen would.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("treasuresmod", null, true, false));
    }

    private static String clientCfg() throws IOException {
        // The file is read from disk each time, so it shows what the game last saved.
        return new String(Files.readAllBytes(new File(runDir, "config/treasuresmod/client.cfg").toPath()),
                StandardCharsets.UTF_8);
    }
}
