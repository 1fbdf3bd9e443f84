package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Stand-in for Minecraft's Entity, written from this mod's calls: id and UUID, position, motion and
 * rotation, a bounding box, Forge's persistent data and capabilities, and saving to NBT.
 */
public abstract class Entity implements ICommandSender, ICapabilityProvider {
    private static int nextId;

    private int entityId = nextId++;
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** yaw, degrees (0 faces +Z) */
    public float field_70177_z;
    /** pitch, degrees (positive looks down) */
    public float field_70125_A;
    public int field_70173_aa;
    /** isDead: set by func_70106_y; the world drops dead entities */
    public boolean field_70128_L;
    public int field_71093_bK;
    protected boolean onGround;
    protected final Random rand = new Random();
    private float width = 0.6F;
    private float height = 1.8F;
    private AxisAlignedBB box;
    private boolean sneaking;
    private boolean sprinting;
    private NBTTagCompound customData;
    private final CapabilityDispatcher capabilities;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0.0, 0.0, 0.0);
        capabilities = CapabilityDispatcher.gather(Entity.class, this, null);
    }

    /** getEntityId */
    public int func_145782_y() {
        return entityId;
    }

    public void setEntityId(int id) {
        entityId = id;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return entityUniqueID;
    }

    /** setDead */
    public void func_70106_y() {
        field_70128_L = true;
    }

    /** setPosition: the bounding box follows (feet at y, centred on x and z) */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = width / 2.0;
        box = new AxisAlignedBB(x - w, y, z - w, x + w, y + height, z + w);
    }

    /** setSize */
    protected void func_70105_a(float width, float height) {
        this.width = width;
        this.height = height;
        // Recentres the box on the position; when an entity widens, the game instead keeps the
        // box's minimum corner and grows from it.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public AxisAlignedBB getBoundingBox() {
        return box;
    }

    /** Whether projectiles hit it. */
    public boolean canBeCollidedWith() {
        return false;
    }

    /** onUpdate: one tick; the last position becomes the previous one */
    public void func_70071_h_() {
        // A tick here only saves the previous position and counts ticks; the game's onEntityUpdate
        // also handles fire, water, portals and the void.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70173_aa++;
    }

    /** attackEntityFrom: only living entities take damage */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** getName */
    public String func_70005_c_() {
        // Gives the class's simple name; the game gives the custom name, else the translated
        // entity name.
        return getClass().getSimpleName();
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    /** canUseCommand: only players run commands */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return false;
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return field_70170_p;
    }

    /** getServer: the integrated server (null for client entities) */
    @Nullable
    public MinecraftServer func_184102_h() {
        return field_70170_p.field_72995_K ? null : standin.Game.get().server;
    }

    /** getPosition */
    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5, field_70161_v);
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return height * 0.85F;
    }

    /** getPositionEyes, between the previous and the current position */
    public Vec3d func_174824_e(float partialTicks) {
        double t = partialTicks;
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * t,
                field_70167_r + (field_70163_u - field_70167_r) * t + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * t);
    }

    /** getLookVec: the unit vector of the yaw and pitch */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSprinting */
    public boolean func_70051_ag() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** getDistance */
    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** getDistanceSq to a block position */
    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v);
    }

    /** isInRangeToRenderDist: the squared distance against 64 times the box size */
    public boolean func_70112_a(double distanceSq) {
        // There is no renderDistanceWeight factor or NaN fallback, which the game's check has.
        double size = (box.field_72336_d - box.field_72340_a + box.field_72337_e - box.field_72338_b
                + box.field_72334_f - box.field_72339_c) / 3.0 * 64.0;
        return distanceSq < size * size;
    }

    /** Forge's persistent data of the entity, saved with it as "ForgeData". */
    public NBTTagCompound getEntityData() {
        if (customData == null) customData = new NBTTagCompound();
        return customData;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    /** Saves the entity: UUID, position, motion, rotation, dimension, ForgeData, ForgeCaps and its own data. */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        // Fewer keys than the game, which also saves fall distance, fire, air, onGround, custom
        // name, tags and passengers.
        tag.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        tag.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(field_70125_A));
        tag.func_74782_a("Rotation", rotation);
        tag.func_74772_a("UUIDMost", entityUniqueID.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", entityUniqueID.getLeastSignificantBits());
        tag.func_74768_a("Dimension", field_71093_bK);
        if (customData != null) tag.func_74782_a("ForgeData", customData.func_74737_b());
        if (capabilities != null) tag.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        writeEntityToNBT(tag);
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag) {
        NBTTagList pos = tag.func_150295_c("Pos", 6);
        NBTTagList motion = tag.func_150295_c("Motion", 6);
        NBTTagList rotation = tag.func_150295_c("Rotation", 5);
        if (pos.func_74745_c() == 3) {
            func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
            field_70169_q = field_70165_t;
            field_70167_r = field_70163_u;
            field_70166_s = field_70161_v;
        }
        // Motion is kept as saved; the game zeroes any component larger than 10.
        if (motion.func_74745_c() == 3) {
            field_70159_w = motion.func_150309_d(0);
            field_70181_x = motion.func_150309_d(1);
            field_70179_y = motion.func_150309_d(2);
        }
        if (rotation.func_74745_c() == 2) {
            field_70177_z = rotation.func_150308_e(0);
            field_70125_A = rotation.func_150308_e(1);
        }
        if (tag.func_74764_b("UUIDMost")) entityUniqueID = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        field_71093_bK = tag.func_74762_e("Dimension");
        if (tag.func_150297_b("ForgeData", 10)) customData = tag.func_74775_l("ForgeData");
        if (capabilities != null && tag.func_150297_b("ForgeCaps", 10)) capabilities.deserializeNBT(tag.func_74775_l("ForgeCaps"));
        readEntityFromNBT(tag);
    }

    /** The subclass's own data. */
    protected void writeEntityToNBT(NBTTagCompound tag) {
    }

    protected void readEntityFromNBT(NBTTagCompound tag) {
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) list.func_74742_a(new NBTTagDouble(v));
        return list;
    }
}
