package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Stand-in for Minecraft's EntityPlayer, written from this mod's calls: inventory and its container,
 * the open container, food, creative and adventure mode, dropping items, GUIs, and PlayerTickEvent around each tick.
 */
public abstract class EntityPlayer extends EntityLivingBase {
    /** inventory */
    public InventoryPlayer field_71071_by;
    /** inventoryContainer: the player's own container */
    public Container field_71069_bz;
    /** openContainer: the container of the open GUI, else the inventory container */
    public Container field_71070_bA;
    private final String name;
    private FoodStats foodStats = new FoodStats();
    private boolean creative;
    private boolean adventure;

    public EntityPlayer(World world, String name, UUID id) {
        super(world);
        this.name = name;
        this.entityUniqueID = id;
        field_71071_by = new InventoryPlayer(this);
        field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).setBase(1.0);
        ((ModifiableAttributeInstance) func_110148_a(SharedMonsterAttributes.field_111263_d)).setBase(0.1);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public void setAdventure(boolean adventure) {
        this.adventure = adventure;
    }

    /** canPlayerEdit: whether this player may change blocks with the stack; not in adventure mode. */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return !adventure;
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    @Override
    protected boolean isInvulnerableTo(DamageSource source) {
        return creative;
    }

    @Override
    protected void addExhaustion(float amount) {
        foodStats.addExhaustion(amount);
    }

    @Override
    public float func_70047_e() {
        return func_70093_af() ? 1.54F : 1.62F;
    }

    @Override
    public void jump() {
        super.jump();
        addExhaustion(func_70051_ag() ? 0.2F : 0.05F);
    }

    /** onUpdate: PlayerTickEvent START, the living tick, food (server), an unusable open container closes, PlayerTickEvent END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            foodStats.tick(this);
            if (!field_71070_bA.func_75145_c(this)) func_71053_j();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void livingTick() {
        field_71071_by.tick();
    }

    // ---- equipment: the inventory ----

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.currentItem();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override
    protected NonNullList<ItemStack> armor() {
        return field_71071_by.field_70460_b;
    }

    // ---- dropping ----

    /**
     * dropItem: throws the stack from the eyes along the look (traceItem only names the thrower in the
     * game); on the server the item entity is spawned. Null for an empty stack.
     */
    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem item = dropAt(stack, false);
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        item.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.3;
        item.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.3;
        item.field_70181_x = -Math.sin(pitch) * 0.3 + 0.1;
        if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(item);
        return item;
    }

    /** On death the whole inventory drops, unless the keepInventory rule is on. */
    @Override
    protected void collectDrops(ArrayList<EntityItem> drops) {
        if (field_70170_p.func_82736_K().func_82766_b("keepInventory")) return;
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) drops.add(dropAt(stack, true));
            field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
        }
    }

    @Override
    protected boolean postDrops(DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        return MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(this, source, drops, recentlyHit));
    }

    // ---- GUIs ----

    /**
     * openGui as in Forge: on the server the mod's IGuiHandler gives the container, which opens here and,
     * on the client, with the client element; on the client the client element is displayed directly.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (world.field_72995_K) {
            Object gui = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        } else if (this instanceof EntityPlayerMP) {
            ((EntityPlayerMP) this).openServerGui(handler, modGuiId, world, x, y, z);
        }
    }

    /** sendStatusMessage: to the action bar or the chat of this player's client (nothing for others) */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
    }

    /** closeScreen: back to the inventory container */
    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    // ---- saving ----

    @Override
    protected void writeEntityToNBT(NBTTagCompound tag) {
        super.writeEntityToNBT(tag);
        tag.func_74782_a("Inventory", field_71071_by.writeToNBT(new NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        tag.func_74768_a("playerGameType", creative ? 1 : 0);
        foodStats.writeNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NBTTagCompound tag) {
        super.readEntityFromNBT(tag);
        field_71071_by.readFromNBT(tag.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
        creative = tag.func_74762_e("playerGameType") == 1;
        foodStats.readNBT(tag);
    }

    /** The player-only state a client copy or a kept player takes over: inventory, food, creative and adventure mode. */
    public void copyPlayerState(EntityPlayer from) {
        field_71071_by.copyFrom(from.field_71071_by);
        foodStats.copyFrom(from.foodStats);
        creative = from.creative;
        adventure = from.adventure;
    }
}
