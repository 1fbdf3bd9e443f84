/*
 * A dropped stack that falls with gravity, friction and bounce, is picked up by touching players
 * on the server, and despawns by age.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's EntityItem, written from this mod's calls: a stack lying in the world. It
 * falls onto the blocks below (every non-air block a full cube), is picked up on the server by a
 * living player who touches it once its pickup delay is over, and vanishes after 6000 ticks.
 */
public class EntityItem extends Entity {
    private static final int LIFESPAN = 6000;
    private ItemStack stack = ItemStack.field_190927_a;
    private int pickupDelay;
    private int age;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = rand.nextFloat() * 360.0F;
        field_70159_w = rand.nextFloat() * 0.2 - 0.1;
        field_70181_x = 0.2;
        field_70179_y = rand.nextFloat() * 0.2 - 0.1;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.stack = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return stack;
    }

    /** setNoPickupDelay */
    public void func_174868_q() {
        pickupDelay = 0;
    }

    /** setDefaultPickupDelay */
    public void func_174869_p() {
        pickupDelay = 10;
    }

    public void setPickupDelay(int ticks) {
        pickupDelay = ticks;
    }

    @Override
    public void func_70071_h_() {
        if (stack.func_190926_b()) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        field_70181_x -= 0.04;
        move(field_70159_w, field_70181_x, field_70179_y);
        double friction = onGround ? 0.6 * 0.98 : 0.98;
        field_70159_w *= friction;
        field_70181_x *= 0.98;
        field_70179_y *= friction;
        if (onGround) field_70181_x *= -0.5;
        // Only the server counts age here, whereas Minecraft counts it on both sides and merges
        // items with nearby stacks of the same kind, and Forge posts ItemExpireEvent before an
        // expired item is removed.
        if (!field_70170_p.field_72995_K) {
            for (EntityPlayer player : field_70170_p.field_73010_i) {
                if (!field_70128_L && player.func_110143_aJ() > 0.0F
                        && player.getBoundingBox().func_72314_b(1.0, 0.5, 1.0).func_72326_a(getBoundingBox())) {
                    pickUp(player);
                }
            }
            if (++age >= LIFESPAN) func_70106_y();
        }
    }

    private void pickUp(EntityPlayer player) {
        // Unlike Forge, no EntityItemPickupEvent is posted here, so handlers cannot cancel or
        // change the pickup.
        if (pickupDelay != 0) return;
        player.field_71071_by.func_70441_a(stack);
        if (stack.func_190926_b()) func_70106_y();
    }

    /** Moves y first, then x and z, stopping at blocks; landing on a block sets onGround. */
    private void move(double dx, double dy, double dz) {
        AxisAlignedBB b = getBoundingBox();
        onGround = false;
        if (dy != 0.0 && blocked(b.func_72317_d(0.0, dy, 0.0))) {
            double top = Math.floor(b.field_72338_b + dy) + 1.0 - b.field_72338_b;
            onGround = dy < 0.0;
            dy = dy < 0.0 && top <= 0.0 && !blocked(b.func_72317_d(0.0, top, 0.0)) ? top : 0.0;
            field_70181_x = 0.0;
        }
        b = b.func_72317_d(0.0, dy, 0.0);
        if (dx != 0.0 && blocked(b.func_72317_d(dx, 0.0, 0.0))) {
            dx = 0.0;
            field_70159_w = 0.0;
        }
        b = b.func_72317_d(dx, 0.0, 0.0);
        if (dz != 0.0 && blocked(b.func_72317_d(0.0, 0.0, dz))) {
            dz = 0.0;
            field_70179_y = 0.0;
        }
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    private boolean blocked(AxisAlignedBB b) {
        for (int x = (int) Math.floor(b.field_72340_a); x < b.field_72336_d; x++) {
            for (int y = (int) Math.floor(b.field_72338_b); y < b.field_72337_e; y++) {
                for (int z = (int) Math.floor(b.field_72339_c); z < b.field_72334_f; z++) {
                    if (!field_70170_p.func_175623_d(new BlockPos(x, y, z))) return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void writeEntityToNBT(NBTTagCompound tag) {
        tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
        tag.func_74768_a("PickupDelay", pickupDelay);
        tag.func_74768_a("Age", age);
    }

    @Override
    protected void readEntityFromNBT(NBTTagCompound tag) {
        stack = new ItemStack(tag.func_74775_l("Item"));
        pickupDelay = tag.func_74762_e("PickupDelay");
        age = tag.func_74762_e("Age");
    }
}
