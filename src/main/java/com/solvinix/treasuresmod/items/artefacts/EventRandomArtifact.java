/*
 * Turns a right-click with an ItemRandomArtifact into a random reward. When
 * player.field_70170_p.field_72995_K is false, it draws dropCount items uniformly from a fixed
 * pool and passes each as a single stack to func_70441_a on field_71071_by, falling back to
 * func_71019_a when that returns false. It then takes one from the held stack with func_190918_g
 * and cancels the event.
 */
package com.solvinix.treasuresmod.items.artefacts;

import com.solvinix.treasuresmod.init.InitItems;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventRandomArtifact {

    /**
     * Instance method, so an EventRandomArtifact object must be registered on the Forge event bus
     * for this to fire.
     */
    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickItem event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack heldItem = event.getItemStack();

        // Any other held item passes through untouched and the event is left uncancelled.
        if (!player.field_70170_p.field_72995_K && heldItem.func_77973_b() instanceof ItemRandomArtifact) {
            // A fresh Random is created on each qualifying click.
            Random rand = new Random();

            // Each extra drop would be drawn independently, so raising this can yield duplicates.
            int dropCount = 1;
            // Пул предметов, из которого выпадает награда
            Item[] POOL = {
                    InitItems.ARTIFACT_CATALYST,
                    InitItems.SERUM_OF_CHANGE,
                    InitItems.ARTIFACT_ATOM,
                    InitItems.ARTIFACT_BEADS,
                    InitItems.ARTIFACT_EZH,
                    InitItems.ARTIFACT_STONEFLOWER,
                    InitItems.ARTIFACT_POLYHEDRON,
                    InitItems.ARTIFACT_COMPASS,
                    InitItems.ARTIFACT_BUBBLE,
                    InitItems.ARTIFACT_FIREBIRD,
                    InitItems.ARTIFACT_FIREFLY,
                    InitItems.ARTIFACT_NIGHTSTAR,
                    InitItems.ARTIFACT_OASIS,
                    InitItems.ARTIFACT_ANOMALOUSPLANT,
                    InitItems.ARTIFACT_BATTERY,
                    InitItems.ARTIFACT_BENGALFIRE,
                    InitItems.ARTIFACT_CRYSTAL,
                    InitItems.ARTIFACT_DUMMY,
                    InitItems.ARTIFACT_EYE,
                    InitItems.ARTIFACT_FIRESPHERE,
                    InitItems.ARTIFACT_FLAME,
                    InitItems.ARTIFACT_FLASH,
                    InitItems.ARTIFACT_FLESHEATER,
                    InitItems.ARTIFACT_GOLDFISH,
                    InitItems.ARTIFACT_GRAVI,
                    InitItems.ARTIFACT_HELIUM,
                    InitItems.ARTIFACT_JELLYFISH,
                    InitItems.ARTIFACT_MEATCHUNK,
                    InitItems.ARTIFACT_MODIFIEDSARCOPHAGUS,
                    InitItems.ARTIFACT_MONOLIT,
                    InitItems.ARTIFACT_MOONLIGHT,
                    InitItems.ARTIFACT_SOUL,
                    InitItems.ARTIFACT_SWAMPJELLY,
                    InitItems.ARTIFACT_TWISTEDWHEEL,
                    InitItems.ARTIFACT_WHIRLWIND,
                    InitItems.ARTIFACT_FROST,
                    InitItems.ARTIFACT_FROSTBALL,
                    InitItems.ARTIFACT_HEEL,
                    InitItems.ARTIFACT_CRUST,
                    InitItems.ARTIFACT_GLASS,
                    InitItems.ARTIFACT_STORMEYE,
                    InitItems.ARTIFACT_KELVIN,
                    InitItems.ARTIFACT_CHICKENGOD,
                    InitItems.ARTIFACT_SHARD,
                    InitItems.ARTIFACT_RUBIK,
                    InitItems.ARTIFACT_SNOWFLAKE,
                    InitItems.ARTIFACT_CRYSTALBLACK,
                    InitItems.ARTIFACT_CRYSTALBROWN,
                    InitItems.ARTIFACT_CRYSTALGREEN,
                    InitItems.ARTIFACT_CRYSTALGRADIENT,
                    InitItems.ARTIFACT_BLUEBEADS,
                    InitItems.ARTIFACT_COIL,
                    InitItems.ARTIFACT_CHAIN,
                    InitItems.ARTIFACT_DISTORTION,
                    InitItems.ARTIFACT_TWIST,
                    InitItems.ARTIFACT_THORN,
                    InitItems.ARTIFACT_VOID,
                    InitItems.ARTIFACT_SNAIL,
                    InitItems.ARTIFACT_SLUG,
                    InitItems.ARTIFACT_SCALE,
                    InitItems.ARTIFACT_LIZARDEYE,
                    InitItems.ARTIFACT_STONEBLOOD,
                    InitItems.ARTIFACT_SPRING,
                    InitItems.ARTIFACT_MIRROR,
                    InitItems.ARTIFACT_DROP,
                    InitItems.ARTIFACT_FOIL,
                    InitItems.ARTIFACT_EZHSTEEL,
            };

            for (int i = 0; i < dropCount; i++) {
                // nextInt(POOL.length) returns 0 to length minus 1 with equal odds, so each entry
                // has chance 1/N; listing an item twice would double its weight.
                Item item = POOL[rand.nextInt(POOL.length)];
                // Count 1 and metadata 0 for every reward.
                ItemStack reward = new ItemStack(item, 1, 0);
                // When func_70441_a reports false, the reward is handed to func_71019_a instead of
                // being left unused.
                if (!player.field_71071_by.func_70441_a(reward)) {
                    player.func_71019_a(reward, false);
                }
            }

            // One held item is used up only after all rewards have been handed out.
            heldItem.func_190918_g(1);
            // Cancelling stops further processing of this right-click.
            event.setCanceled(true);
        }
    }
}
