/*
 * Forge event listener that gives players extra healing from the artifact regeneration attribute.
 * When a player joins a world, the attribute is registered on them. On each server-side living
 * update, it adds a small heal in proportion to how far the attribute exceeds 1.0. The heal only
 * applies under natural-regeneration-like conditions: the game rule is on, food is at least 18,
 * and health is below maximum.
 */
package com.solvinix.treasuresmod.items.artefacts.regeneration;

import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PlayerRegenHandler {
    /**
     * Half a health point per second for each full 1.0 of multiplier above the base, which is per
     * +100%.
     */
    private static final float EXTRA_HP_PER_SEC_PER_100 = 0.5f;
    private static final boolean RESPECT_NATURAL_REGEN = true;
    private static final boolean REQUIRE_HIGH_FOOD_LEVEL = true;

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new PlayerRegenHandler());
    }

    @SubscribeEvent
    public void onJoinWorld(EntityJoinWorldEvent e) {
        if (!(e.getEntity() instanceof EntityPlayer)) return;
        PlayerRegen.ensureRegenAttr((EntityPlayer) e.getEntity());
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent e) {
        if (!(e.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.getEntityLiving();
        // Skips the update when the player's world is the client-side copy.
        if (p.field_70170_p.field_72995_K) return;

        IAttributeInstance inst = p.func_110148_a(PlayerRegen.ARTIFACT_REGEN_MULT);
        if (inst == null) return;

        double mult = inst.func_111126_e();
        // Values at or below the base 1.0 give no bonus.
        if (mult <= 1.0) return;

        boolean natural = p.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");
        if (RESPECT_NATURAL_REGEN && !natural) return;

        if (REQUIRE_HIGH_FOOD_LEVEL && p.func_71024_bL().func_75116_a() < 18) return;

        if (p.func_110143_aJ() >= p.func_110138_aP()) return;

        float bonus = (float) (mult - 1.0);
        float extraPerSecond = EXTRA_HP_PER_SEC_PER_100 * bonus;

        // Living updates fire once per tick, twenty per second. With mult 1.5 the bonus is 0.5,
        // which gives 0.25 HP per second and 0.0125 per tick.
        float extraPerTick = extraPerSecond / 20f;
        if (extraPerTick > 0f) p.func_70691_i(extraPerTick);
    }
}
