package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's ModelBase, written from this mod's calls (nothing is drawn). */
public class ModelBase {
    public boolean field_78091_s;

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
            float scale, Entity entity) {
    }

    public void func_178686_a(ModelBase model) {
        // Copies one flag; Minecraft's also copies swing progress and riding state.
        this.field_78091_s = model.field_78091_s;
    }
}
