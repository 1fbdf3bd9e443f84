package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft's ItemStack, written from this mod's calls. */
public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;
    private CapabilityDispatcher caps;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this(item, count, meta, null, null);
    }

    /** Reads what func_77955_b writes. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"),
                nbt.func_74765_d("Damage"), nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null,
                nbt.func_150297_b("ForgeCaps", 10) ? nbt.func_74775_l("ForgeCaps") : null);
    }

    /** The tag is in place before the item's capabilities are made, which then load capNBT. */
    private ItemStack(Item item, int count, int meta, NBTTagCompound tag, NBTTagCompound capNBT) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, meta);
        this.tag = tag;
        if (item != null) {
            caps = CapabilityDispatcher.gather(ItemStack.class, this, item.initCapabilities(this, capNBT));
            if (caps != null && capNBT != null) caps.deserializeNBT(capNBT);
        }
    }

    /** isEmpty */
    public boolean func_190926_b() {
        // Minecraft also counts a stack as empty when its damage is outside -32768 to 65535; this
        // stub looks only at the item and the count.
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem: air for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int n) {
        count = n;
    }

    /** grow */
    public void func_190917_f(int n) {
        count += n;
    }

    /** shrink */
    public void func_190918_g(int n) {
        count -= n;
    }

    /** copy, with tag and capability state */
    public ItemStack func_77946_l() {
        if (item == null) return field_190927_a;
        return new ItemStack(item, count, damage, tag == null ? null : tag.func_74737_b(),
                caps == null ? null : caps.serializeNBT());
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) nbt.func_74782_a("tag", tag);
        if (caps != null) nbt.func_74782_a("ForgeCaps", caps.serializeNBT());
        return nbt;
    }

    /** getItemDamage */
    public int func_77952_i() {
        return damage;
    }

    /** getMetadata */
    public int func_77960_j() {
        return damage;
    }

    /** setItemDamage */
    public void func_77964_b(int meta) {
        damage = Math.max(0, meta);
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return func_77973_b().maxDamage;
    }

    /** isItemStackDamageable */
    public boolean func_77984_f() {
        return !func_190926_b() && item.maxDamage > 0 && (tag == null || !tag.func_74767_n("Unbreakable"));
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    /** isStackable */
    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || damage == 0);
    }

    /** damageItem: nothing for a creative player; past max damage the stack breaks (shrinks by one). */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_()) return;
        if (!func_77984_f()) return;
        // Unlike Minecraft, this stub gives Unbreaking no chance to skip the damage, shows no
        // break animation and records no broken-item stat for players.
        damage += amount;
        if (damage > func_77958_k()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    /** getTagCompound */
    @Nullable
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        tag = nbt;
    }

    /** setTagInfo */
    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) tag = new NBTTagCompound();
        tag.func_74782_a(key, value);
    }

    /** getSubCompound */
    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    /** getUnlocalizedName */
    public String func_77977_a() {
        return func_77973_b().translationKey(this);
    }

    /** getDisplayName: display/Name when set, else the item's name. */
    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.tag == null ? b.tag != null : !a.tag.equals(b.tag)) return false;
        return a.capsCompatible(b);
    }

    /** areItemStacksEqual */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.count == b.count && a.item == b.item && a.damage == b.damage && func_77970_a(a, b);
    }

    private boolean capsCompatible(ItemStack other) {
        if (caps == null || other.caps == null) return caps == other.caps;
        return caps.serializeNBT().equals(other.caps.serializeNBT());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return caps != null && caps.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return caps == null ? null : caps.getCapability(capability, facing);
    }

    @Override
    public String toString() {
        return count + "x" + func_77973_b() + "@" + damage;
    }
}
