package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** Stand-in for Minecraft's TileEntity, written from this mod's calls: data kept at a block position, saved with its chunk under its registered id. */
public abstract class TileEntity implements ICapabilityProvider {
    private static final Map<String, Class<? extends TileEntity>> CLASSES = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<>();

    /** world */
    protected World field_145850_b;
    /** pos */
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    private boolean invalid;
    private final CapabilityDispatcher capabilities;

    public TileEntity() {
        capabilities = CapabilityDispatcher.gather(TileEntity.class, this, null);
    }

    /** register: the id a tile entity class is saved under. */
    public static void func_190559_a(String id, Class<? extends TileEntity> clazz) {
        String key = new ResourceLocation(id).toString();
        CLASSES.put(key, clazz);
        IDS.put(clazz, key);
    }

    /** create: a new tile entity of the class registered under the tag's "id", read from the tag; null if unknown. */
    @Nullable
    public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound) {
        String id = compound.func_74779_i("id");
        Class<? extends TileEntity> clazz = CLASSES.get(new ResourceLocation(id).toString());
        if (clazz == null) {
            System.err.println("Skipping BlockEntity with id " + id);
            return null;
        }
        try {
            TileEntity te = clazz.getDeclaredConstructor().newInstance();
            te.field_145850_b = worldIn;
            te.func_145839_a(compound);
            return te;
        } catch (ReflectiveOperationException e) {
            System.err.println("Failed to create block entity " + id + ": " + e);
            return null;
        }
    }

    /** setWorld */
    public void func_145834_a(World worldIn) {
        this.field_145850_b = worldIn;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos */
    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /** markDirty: nothing to record, as saving writes every loaded chunk. */
    public void func_70296_d() {
    }

    /** isInvalid: removed from its world. */
    public boolean func_145837_r() {
        return invalid;
    }

    /** invalidate */
    public void func_145843_s() {
        invalid = true;
    }

    /** validate */
    public void func_145829_t() {
        invalid = false;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (capabilities != null && compound.func_74764_b("ForgeCaps")) capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
    }

    /** writeToNBT: id, position and capabilities. */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeBase(compound);
    }

    private NBTTagCompound writeBase(NBTTagCompound compound) {
        String id = IDS.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        compound.func_74778_a("id", id);
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        if (capabilities != null) compound.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        return compound;
    }

    /** getUpdateTag: what a client learns when its chunk arrives (by default id, position and capabilities). */
    public NBTTagCompound func_189517_E_() {
        return writeBase(new NBTTagCompound());
    }

    /** getUpdatePacket: what a client learns after a block update; null sends nothing of its own. */
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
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
}
