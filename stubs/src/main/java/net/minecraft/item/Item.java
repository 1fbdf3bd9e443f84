package net.minecraft.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft's Item, written from this mod's calls. */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The item registry (Forge's ITEMS), in registration order. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;

    int maxStackSize = 64;
    int maxDamage;
    boolean hasSubtypes;
    private CreativeTabs tab;
    private String unlocalizedName;

    /** getIdFromItem: stable within a run. */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(item);
    }

    /** getItemById */
    public static Item func_150899_d(int id) {
        return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getValue(id);
    }

    /** getItemFromBlock: the registered ItemBlock of the block, else air. */
    public static Item func_150898_a(Block block) {
        for (Item i : ForgeRegistries.ITEMS) {
            if (i instanceof ItemBlock && ((ItemBlock) i).func_179223_d() == block) return i;
        }
        return Items.field_190931_a;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return maxStackSize;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    /** The stack's translation key without ".name" ("item." + unlocalized name). */
    String translationKey(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(translationKey(stack) + ".name").trim();
    }

    /** getRarity */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.COMMON;
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** onItemUse */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** onUpdate: each tick for a stack in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    /** onBlockDestroyed */
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    /** getDestroySpeed */
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return 1.0F;
    }

    /** Forge: the harvest level for a tool class (pickaxe, axe, shovel); -1 when this is not such a tool. */
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        return -1;
    }

    /** canHarvestBlock: whether this item harvests a block that names no tool of this item's class. */
    public boolean func_150897_b(IBlockState state) {
        return false;
    }

    /** Forge: true stops the player's block break. */
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
        return false;
    }

    /** Forge: true cancels the swing. */
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
        return false;
    }

    /** getSubItems */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    /** isInCreativeTab */
    protected boolean func_194125_a(CreativeTabs target) {
        return target != null && target == tab;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return null;
    }

    /** Forge: furnace burn time; -1 leaves it to the furnace. */
    public int getItemBurnTime(ItemStack stack) {
        return -1;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    @Nullable
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
        return null;
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : super.toString();
    }

    /** Stand-in for Minecraft's Item.ToolMaterial; new ones come from EnumHelper.addToolMaterial (damage and
     *  enchantability are not kept: nothing reads them). */
    public static class ToolMaterial {
        private final String name;
        final int harvestLevel;
        final int maxUses;
        final float efficiency;

        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name;
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
