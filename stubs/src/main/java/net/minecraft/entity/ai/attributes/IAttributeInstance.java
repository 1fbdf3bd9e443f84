package net.minecraft.entity.ai.attributes;

import java.util.UUID;
import javax.annotation.Nullable;

/** Stand-in for Minecraft's IAttributeInstance, written from this mod's calls. */
public interface IAttributeInstance {
    /** getBaseValue */
    double func_111125_b();

    /** getAttributeValue: the base with every modifier applied, clamped to the attribute's range */
    double func_111126_e();

    /** applyModifier: fails if a modifier with its id is already applied */
    void func_111121_a(AttributeModifier modifier);

    /** removeModifier */
    void func_111124_b(AttributeModifier modifier);

    /** getModifier by id */
    @Nullable
    AttributeModifier func_111127_a(UUID id);
}
