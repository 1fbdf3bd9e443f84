package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/** Stand-in for Minecraft's RayTraceResult, written from this mod's calls. */
public class RayTraceResult {
    private final BlockPos blockPos;
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.blockPos = pos;
        this.field_178784_b = side;
        this.field_72307_f = hitVec;
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hitVec, side, pos);
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side) {
        this(Type.BLOCK, hitVec, side, BlockPos.field_177992_a);
    }

    public RayTraceResult(Entity entity, Vec3d hitVec) {
        // An entity hit reports the origin as its block position here, while Minecraft leaves that
        // position null.
        this(Type.ENTITY, hitVec, null, BlockPos.field_177992_a);
        this.field_72308_g = entity;
    }

    /** getBlockPos */
    public BlockPos func_178782_a() {
        return blockPos;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos="
                + field_72307_f + ", entity=" + field_72308_g + '}';
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
