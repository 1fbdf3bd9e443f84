package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ItemArmor, written from this mod's calls: slot, protection and durability from the material. */
public class ItemArmor extends Item {
    /** armorType */
    public final EntityEquipmentSlot field_77881_a;
    /** damageReduceAmount */
    public final int field_77879_b;
    /** toughness */
    public final float field_189415_e;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77881_a = slot;
        int i = slot.func_188454_b();  // feet 0 .. head 3, as the material arrays run
        this.field_77879_b = material.reduction[i];
        this.field_189415_e = material.toughness;
        this.maxDamage = material.durability * new int[] {13, 15, 16, 11}[i];
        this.maxStackSize = 1;
    }

    /** Right-click puts the piece on when that armour slot is empty. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack held = player.func_184586_b(hand);
        if (!player.func_184582_a(field_77881_a).func_190926_b()) return new ActionResult<ItemStack>(EnumActionResult.FAIL, held);
        player.func_184201_a(field_77881_a, held.func_77946_l());
        held.func_190920_e(0);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, held);
    }

    /** Stand-in for Minecraft's ItemArmor.ArmorMaterial; new ones come from EnumHelper.addArmorMaterial (texture,
     *  enchantability and equip sound are not kept: nothing reads them). */
    public static class ArmorMaterial {
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("diamond", "diamond", 33, new int[] {3, 6, 8, 3}, 10, null, 2.0F);

        private final String name;
        final int durability;
        final int[] reduction;
        final float toughness;

        public ArmorMaterial(String name, String textureName, int durability, int[] reduction, int enchantability,
                SoundEvent sound, float toughness) {
            this.name = name;
            this.durability = durability;
            this.reduction = reduction;
            this.toughness = toughness;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
