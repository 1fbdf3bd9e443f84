package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Stand-in for Minecraft's Block, written from this mod's calls. Hardness, resistance, sound and creative tab are
 * accepted but not modelled (breaking is instant, there are no explosions, sounds or creative screen).
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    /** blockState */
    protected final BlockStateContainer field_176227_L;
    private final Material material;
    private IBlockState defaultState;
    private String name = "null";
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material material) {
        this.material = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
    }

    /** createBlockState: a block without properties has one state. */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[0]);
    }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    /** getDefaultState */
    public final IBlockState func_176223_P() {
        return defaultState;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return defaultState;
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    /** setUnlocalizedName */
    public Block func_149663_c(String name) {
        this.name = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a() {
        return "tile." + name;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        return this;
    }

    /** setSoundType */
    protected Block func_149672_a(SoundType sound) {
        return this;
    }

    /** getMaterial */
    public Material func_149688_o(IBlockState state) {
        return material;
    }

    /** isPassable: entities move through it. */
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !material.func_76230_c();
    }

    /** getRenderType */
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    @Nullable
    public String getHarvestTool(IBlockState state) {
        return harvestTool;
    }

    public int getHarvestLevel(IBlockState state) {
        return harvestLevel;
    }

    public boolean isToolEffective(String type, IBlockState state) {
        return type != null && type.equals(getHarvestTool(state));
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    /** getItemDropped: the block's own item. */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return 1;
    }

    /** damageDropped: the metadata of the dropped stack. */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** onBlockActivated: a right click on the block; true when it used the click. */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: the block is being replaced (server only); its tile entity is still there, the world removes it next. */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    /** spawnAsEntity: drops the stack as an item entity at a random point of the block (server only). */
    public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
        if (worldIn.field_72995_K || stack.func_190926_b() || !worldIn.func_82736_K().func_82766_b("doTileDrops")) return;
        Random r = worldIn.field_73012_v;
        EntityItem item = new EntityItem(worldIn, pos.func_177958_n() + 0.25 + r.nextFloat() * 0.5,
                pos.func_177956_o() + 0.25 + r.nextFloat() * 0.5, pos.func_177952_p() + 0.25 + r.nextFloat() * 0.5, stack);
        item.func_174869_p();
        worldIn.func_72838_d(item);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
