/*
 * A small thrown projectile with near-zero gravity. On hitting a living entity, its damage falls
 * linearly with the target's distance from the thrower. The shooting constructor places it just
 * ahead of the thrower's eyes and sets its velocity to direction times speed. Each tick re-derives
 * yaw and pitch from the motion and removes the bullet after 100 ticks. Block hits remove it
 * unless the block is a BlockBush, a BlockVine, or one for which func_176205_b returns true.
 */
package com.solvinix.treasuresmod.items.guns;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockVine;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityBullet extends EntityThrowable {
    private float damage;
    /**
     * Entity hits deal damage only when this is non-null. The World-only constructor leaves it
     * null, so such a bullet passes living entities without harming them.
     */
    private EntityLivingBase thrower;
    /**
     * Damage at 5 blocks or less and at 30 blocks or more; see calculateDistanceDamage.
     */
    private static final float DAMAGE_NEAR = 3.0f;
    private static final float DAMAGE_FAR = 1.0f;

    /**
     * Sets the same 0.1 by 0.1 func_70105_a size as the other constructor, but no thrower,
     * position or velocity.
     */
    public EntityBullet(World world) {
        super(world);
        this.damage = 0;
        this.func_70105_a(0.1f, 0.1f);
    }

    /**
     * direction is used as given: velocity is direction times speed, so a non-unit direction
     * changes the real speed.
     */
    public EntityBullet(World world, EntityLivingBase thrower, float damage, float speed, Vec3d direction) {
        super(world, thrower);
        this.thrower = thrower;
        this.damage = damage;
        this.func_70105_a(0.1f, 0.1f);
        // Calculate spawn position
        Vec3d eyesPos = thrower.func_174824_e(1.0F);
        // Starts 0.2 along direction from the eye point, just in front of the thrower.
        Vec3d spawnPos = eyesPos.func_178787_e(direction.func_186678_a(0.2));

// Коррекция позиции для других игроков (не для локального клиента)
        if (world.field_72995_K) {
            // Без коррекции
        } else {
            // Для других игроков - небольшой сдвиг вниз
            spawnPos = spawnPos.func_72441_c(0, -0.2, 0);
        }

        this.func_70107_b(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);

        // Store the direction in motion vector
        this.field_70159_w = direction.field_72450_a * speed;
        this.field_70181_x = direction.field_72448_b * speed;
        this.field_70179_y = direction.field_72449_c * speed;

        // Immediately set proper rotation based on initial velocity
        float horizontal = MathHelper.func_76133_a(direction.field_72450_a * direction.field_72450_a + direction.field_72449_c * direction.field_72449_c);
        // Yaw comes from atan2(x, z) and pitch from atan2(y, horizontal length), the same pattern
        // the tick method applies to motion. For example, direction (0, 0, 1) gives yaw 0 and
        // pitch 0, and (1, 0, 0) gives yaw 90.
        this.field_70177_z = (float)(MathHelper.func_181159_b(direction.field_72450_a, direction.field_72449_c) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(direction.field_72448_b, horizontal) * (180D / Math.PI));
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // All damage and removal happen only when field_72995_K is false.
        if (field_70170_p.field_72995_K) return;

        try {
            // Handle entity hits
            if (result.field_72308_g != null && result.field_72308_g instanceof EntityLivingBase) {
                if (thrower != null) {
                    // Calculate distance-based damage
                    double distance = result.field_72308_g.func_70032_d(thrower);
                    float calculatedDamage = calculateDistanceDamage(distance);

                    // Deal the calculated damage
                    result.field_72308_g.func_70097_a(
                            DamageSource.func_188403_a(this, thrower),
                            calculatedDamage
                    );
                    // Removed after the first damaging hit, so one bullet damages at most one
                    // entity.
                    this.func_70106_y();
                    return;
                }
            }

            if (result.field_72313_a != RayTraceResult.Type.BLOCK) return;

            IBlockState state = field_70170_p.func_180495_p(result.func_178782_a());

            // Plants and passable blocks don't stop the bullet
            if (state.func_177230_c() instanceof BlockBush ||
                    state.func_177230_c() instanceof BlockVine ||
                    state.func_177230_c().func_176205_b(field_70170_p, result.func_178782_a())) {
                return;
            }

            // Every block not excluded above stops the bullet.
            this.func_70106_y();
        } catch (Exception e) {
            // An exception while resolving the impact is printed to stderr and the bullet is still
            // removed.
            System.err.println("Error in bullet impact: " + e.getMessage());
            this.func_70106_y();
        }
    }

    /**
     * Piecewise linear: 3 up to 5 blocks, 1 from 30 blocks, and in between damage drops 0.08 per
     * block. For example, 10 blocks gives progress 0.2 and 3 - 2 * 0.2 = 2.6.
     */
    private float calculateDistanceDamage(double distance) {
        double minDistance = 5.0;
        double maxDistance = 30.0;

        if (distance <= minDistance) {
            return DAMAGE_NEAR;
        } else if (distance >= maxDistance) {
            return DAMAGE_FAR;
        } else {
            // Linear interpolation between near and far distances
            double progress = (distance - minDistance) / (maxDistance - minDistance);
            return (float)(DAMAGE_NEAR + (DAMAGE_FAR - DAMAGE_NEAR) * progress);
        }
    }

    @Override
    protected float func_70185_h() {
        return 0.001f; // Almost no gravity for straight-line bullets
    }

    @Override
    public void func_70071_h_() {
        // Rotation is recomputed after super so that it follows this tick's motion.
        super.func_70071_h_();

        // Update rotation to follow bullet direction
        this.field_70177_z = (float)Math.toDegrees(Math.atan2(field_70159_w, field_70179_y));
        this.field_70125_A = (float)Math.toDegrees(Math.atan2(field_70181_x,
                Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y)));

        // Remove bullet after a certain time (e.g., 5 seconds)
        if (this.field_70173_aa > 100) {
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70112_a(double distance) {
        return distance < 64.0;
    }
}
