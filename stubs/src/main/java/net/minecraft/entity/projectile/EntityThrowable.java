/*
 * Moves a thrown entity and reports its first hit as the game's class does in outline, but with no
 * slower drag in water, no Forge impact event, no portal check, and gravity even on entities set
 * to ignore it.
 */
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's EntityThrowable, written from this mod's calls: each tick it looks along
 * its motion for the first block (every non-air block a full cube) or collidable entity on the path
 * and calls onImpact with it, then moves by its motion, slows by 1% and falls by its gravity. Its
 * thrower is not hit during its first five ticks.
 */
public abstract class EntityThrowable extends Entity {
    @Nullable
    private EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1, thrower.field_70161_v);
        this.thrower = thrower;
    }

    /** onImpact */
    protected abstract void func_70184_a(RayTraceResult result);

    /** getGravityVelocity */
    protected float func_70185_h() {
        return 0.03F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3d from = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
        Vec3d to = new Vec3d(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        RayTraceResult hit = traceBlocks(from, to);
        if (hit != null) to = hit.field_72307_f;
        AxisAlignedBB reach = getBoundingBox().func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0);
        double best = Double.MAX_VALUE;
        for (Entity e : field_70170_p.field_72996_f) {
            if (e == this || !e.canBeCollidedWith() || (e == thrower && field_70173_aa <= 5)) continue;
            AxisAlignedBB box = e.getBoundingBox().func_186662_g(0.3);
            if (!box.func_72326_a(reach)) continue;
            RayTraceResult through = box.func_72327_a(from, to);
            Vec3d at = box.func_72318_a(from) ? from : through == null ? null : through.field_72307_f;
            if (at != null && from.func_72436_e(at) < best) {
                best = from.func_72436_e(at);
                hit = new RayTraceResult(e, at);
            }
        }
        if (hit != null) func_70184_a(hit);
        double x = field_70165_t + field_70159_w;
        double y = field_70163_u + field_70181_x;
        double z = field_70161_v + field_70179_y;
        field_70159_w *= 0.99;
        field_70181_x = field_70181_x * 0.99 - func_70185_h();
        field_70179_y *= 0.99;
        func_70107_b(x, y, z);
    }

    /** The first non-air block the segment enters (cell by cell along it), or null. */
    @Nullable
    private RayTraceResult traceBlocks(Vec3d from, Vec3d to) {
        double[] a = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - a[0], to.field_72448_b - a[1], to.field_72449_c - a[2]};
        int[] cell = {(int) Math.floor(a[0]), (int) Math.floor(a[1]), (int) Math.floor(a[2])};
        int[] end = {(int) Math.floor(to.field_72450_a), (int) Math.floor(to.field_72448_b), (int) Math.floor(to.field_72449_c)};
        for (int steps = 0; steps < 1000; steps++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            // Water and other liquids stop the trace here, while the game's block ray trace passes
            // through them.
            if (!field_70170_p.func_175623_d(pos)) {
                AxisAlignedBB box = new AxisAlignedBB(pos);
                RayTraceResult r = box.func_72327_a(from, to);
                if (r != null) return new RayTraceResult(r.field_72307_f, r.field_178784_b, pos);
            }
            if (cell[0] == end[0] && cell[1] == end[1] && cell[2] == end[2]) return null;
            int axis = -1;
            double nearest = Double.MAX_VALUE;
            for (int i = 0; i < 3; i++) {
                if (d[i] == 0.0) continue;
                double t = ((d[i] > 0 ? cell[i] + 1 : cell[i]) - a[i]) / d[i];
                if (t < nearest) {
                    nearest = t;
                    axis = i;
                }
            }
            if (axis < 0 || nearest > 1.0) return null;
            cell[axis] += d[axis] > 0 ? 1 : -1;
        }
        return null;
    }
}
