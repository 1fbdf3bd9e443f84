package net.minecraft.potion;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Stand-in for Minecraft's Potion, written from this mod's calls: an effect type, with the attribute
 * modifier it puts on an entity while active (per level).
 */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final IAttribute attribute;
    private final UUID modifierId;
    private final double amountPerLevel;

    protected Potion(@Nullable IAttribute attribute, @Nullable String modifierId, double amountPerLevel) {
        this.attribute = attribute;
        this.modifierId = modifierId == null ? null : UUID.fromString(modifierId);
        this.amountPerLevel = amountPerLevel;
    }

    /** A vanilla effect under its registry name ("minecraft:" + name), registered in ForgeRegistries.POTIONS. */
    public static Potion vanilla(String name, @Nullable IAttribute attribute, @Nullable String modifierId, double amountPerLevel) {
        Potion potion = new Potion(attribute, modifierId, amountPerLevel);
        potion.setRegistryName("minecraft", name);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }

    /** The effect registered under that name, or null. */
    @Nullable
    public static Potion byName(String name) {
        Potion loaded = MobEffects.field_76424_c; // the vanilla effects register as MobEffects loads
        return loaded == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(name));
    }

    /** Puts this effect's modifier (its amount times amplifier + 1) on the entity's attribute, replacing an older one. */
    public void applyAttributes(EntityLivingBase entity, int amplifier) {
        IAttributeInstance instance = attribute == null ? null : entity.func_110148_a(attribute);
        if (instance == null) return;
        removeAttributes(entity);
        instance.func_111121_a(new AttributeModifier(modifierId, getRegistryName().toString(), amountPerLevel * (amplifier + 1), 2));
    }

    public void removeAttributes(EntityLivingBase entity) {
        IAttributeInstance instance = attribute == null ? null : entity.func_110148_a(attribute);
        if (instance == null) return;
        AttributeModifier old = instance.func_111127_a(modifierId);
        if (old != null) instance.func_111124_b(old);
    }
}
