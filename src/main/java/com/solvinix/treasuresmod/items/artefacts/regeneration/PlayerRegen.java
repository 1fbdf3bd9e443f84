/*
 * Manages a custom regeneration multiplier attribute on living entities. ensureRegenAttr registers
 * the attribute on an entity's attribute map if it is absent. applyREGEN replaces the player's
 * single artifact modifier, found by a fixed UUID, with one built from a percentage.
 * PlayerRegenHandler reads the resulting attribute value on every update.
 */
package com.solvinix.treasuresmod.items.artefacts.regeneration;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;

public final class PlayerRegen {

    /**
     * Base value is 1.0, clamped to the range 0.0 to 16.0.
     */
    public static final IAttribute ARTIFACT_REGEN_MULT =
            new RangedAttribute(null, "artifact.regen_mult", 1.0, 0.0, 16.0)
                    .func_111117_a("Artifact Regeneration Multiplier")
                    .func_111112_a(true);

    /**
     * The fixed id lets applyREGEN find and remove the previous modifier before adding a new one,
     * so repeated calls never stack.
     */
    public static final UUID UUID_REGEN =
            UUID.fromString("2f7b7a8c-8e8e-4c18-9d2f-8c2cbe7d9c31");

    private PlayerRegen() {}

    public static void ensureRegenAttr(EntityLivingBase e) {
        if (e.func_110140_aT().func_111151_a(ARTIFACT_REGEN_MULT) == null) {
            e.func_110140_aT().func_111150_b(ARTIFACT_REGEN_MULT);
        }
    }

    public static void applyREGEN(EntityPlayer p, double percent) {
        ensureRegenAttr(p);
        // Removing first lets the call be repeated safely, and calling it with 0 just clears any
        // existing bonus.
        removeModifier(p, ARTIFACT_REGEN_MULT, UUID_REGEN);

        if (percent != 0.0) {
            // Operation 2 multiplies the attribute value by one plus the amount. For example,
            // percent 50 gives 1.0 × 1.5 = 1.5, which the handler treats as a 0.5 bonus.
            AttributeModifier mod = new AttributeModifier(UUID_REGEN, "artifact_regen_mult", percent / 100.0, 2);
            IAttributeInstance inst = p.func_110148_a(ARTIFACT_REGEN_MULT);
            if (inst != null) inst.func_111121_a(mod);
        }
    }


    /**
     * Does nothing if the entity lacks the attribute or has no modifier with that id.
     */
    public static void removeModifier(EntityLivingBase e, IAttribute attribute, UUID id) {
        IAttributeInstance inst = e.func_110148_a(attribute);
        if (inst == null) return;
        AttributeModifier existing = inst.func_111127_a(id);
        if (existing != null) inst.func_111124_b(existing);
    }
}
