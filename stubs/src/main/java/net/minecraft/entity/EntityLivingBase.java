package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Stand-in for Minecraft's EntityLivingBase, written from this mod's calls: attributes, health,
 * damage with invulnerability frames, armour and Forge's hurt/death/drops events, potion effects,
 * equipment, jumping and falling. Living entities do not walk: the host places them.
 */
public abstract class EntityLivingBase extends Entity {
    private static final UUID SPRINT_ID = UUID.fromString("5e1c9a40-7d2f-4b3a-9c61-0a8e4f2d7b13");
    private static final String[] ARMOR_IDS = {"c1d3e5f7-0000-4a1b-8c2d-000000000001", "c1d3e5f7-0000-4a1b-8c2d-000000000002",
            "c1d3e5f7-0000-4a1b-8c2d-000000000003", "c1d3e5f7-0000-4a1b-8c2d-000000000004"};

    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private final NonNullList<ItemStack> hands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> armorItems = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private final ItemStack[] lastArmor = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    private float health;
    private float lastDamage;
    private int hurtResistantTime;
    private int recentlyHit;
    private int deathTime;
    private boolean dead;

    public EntityLivingBase(World world) {
        super(world);
        func_70105_a(0.6F, 1.8F);
        applyEntityAttributes();
        health = func_110138_aP();
        onGround = true;
    }

    /** The attributes of this kind of entity; subclasses add theirs or change bases. */
    protected void applyEntityAttributes() {
        // No armour toughness attribute is registered; the game's EntityLivingBase also registers
        // ARMOR_TOUGHNESS, and toughness here comes from worn ItemArmor instead.
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
    }

    @Override
    public boolean canBeCollidedWith() {
        return !field_70128_L;
    }

    // ---- attributes and health ----

    /** getAttributeMap */
    public AbstractAttributeMap func_110140_aT() {
        return attributes;
    }

    /** getEntityAttribute: null when the entity does not have it */
    @Nullable
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth: kept between 0 and the maximum */
    public void func_70606_j(float value) {
        health = MathHelper.func_76131_a(value, 0.0F, func_110138_aP());
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** heal: only the living heal */
    public void func_70691_i(float amount) {
        // No LivingHealEvent is posted; Forge's heal fires it first, and a handler may change or
        // cancel the amount.
        if (health > 0.0F) func_70606_j(health + amount);
    }

    /** isChild */
    public boolean func_70631_g_() {
        return false;
    }

    /** getHorizontalFacing, from the yaw */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** getBrightnessForRender: drawing is plain, so full light */
    public int func_70070_b() {
        // A fixed full-light value; the game reads the light level at the entity's position.
        return 0xF000F0;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        IAttributeInstance speed = func_110148_a(SharedMonsterAttributes.field_111263_d);
        AttributeModifier old = speed.func_111127_a(SPRINT_ID);
        if (old != null) speed.func_111124_b(old);
        if (sprinting) speed.func_111121_a(new AttributeModifier(SPRINT_ID, "Sprinting speed boost", 0.3, 2));
    }

    // ---- damage and death ----

    /** attackEntityFrom (server): false while invulnerable or already dead */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No LivingAttackEvent is posted, and shields, fire resistance and totems are not checked,
        // unlike the game's attackEntityFrom.
        if (isInvulnerableTo(source) || field_70170_p.field_72995_K || health <= 0.0F) return false;
        boolean fullHit = hurtResistantTime <= 10;
        if (!fullHit) {
            if (amount <= lastDamage) return false;
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
        } else {
            lastDamage = amount;
            hurtResistantTime = 20;
            damageEntity(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityPlayer) recentlyHit = 100;
        if (fullHit && attacker != null) knockBack(0.4F, attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        if (health <= 0.0F) onDeath(source);
        return true;
    }

    protected boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    /** LivingHurtEvent (may change or cancel the amount), then armour, then health falls. */
    protected void damageEntity(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        amount = event.getAmount();
        // Worn armour loses no durability, and no potion or enchantment protection or absorption
        // follows, unlike the game.
        if (!source.bypassesArmor()) {
            addExhaustion(0.1F);
            float armorValue = (float) func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
            float toughness = 0.0F;
            for (ItemStack stack : armor()) {
                if (stack.func_77973_b() instanceof ItemArmor) toughness += ((ItemArmor) stack.func_77973_b()).field_189415_e;
            }
            float reduction = MathHelper.func_76131_a(armorValue - amount / (2.0F + toughness / 4.0F), armorValue * 0.2F, 20.0F);
            amount = amount * (1.0F - reduction / 25.0F);
        }
        if (amount != 0.0F) func_70606_j(health - amount);
    }

    private void knockBack(float strength, double dx, double dz) {
        if (rand.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        double length = Math.sqrt(dx * dx + dz * dz);
        // An attacker at nearly the same x and z gives no push here; the game picks a small random
        // direction instead.
        if (length < 1.0E-4) return;
        field_70159_w = field_70159_w / 2.0 - dx / length * strength;
        field_70179_y = field_70179_y / 2.0 - dz / length * strength;
        if (onGround) field_70181_x = Math.min(0.4, field_70181_x / 2.0 + strength);
    }

    /** Food exhaustion of an action (players have food). */
    protected void addExhaustion(float amount) {
    }

    /** onDeath: LivingDeathEvent (canceling keeps it alive), then on the server the drops and their event. */
    protected void onDeath(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || dead) return;
        dead = true;
        if (field_70170_p.field_72995_K) return;
        ArrayList<EntityItem> drops = new ArrayList<>();
        // Only equipment drops: no loot table and no doMobLoot rule, unlike the game's onDeath.
        collectDrops(drops);
        if (!postDrops(source, drops, recentlyHit > 0)) {
            for (EntityItem item : drops) field_70170_p.func_72838_d(item);
        }
    }

    /** What the entity drops when it dies: what it holds and wears. */
    protected void collectDrops(ArrayList<EntityItem> drops) {
        // Every held and worn stack drops; the game's mobs drop equipment only by a per-slot
        // chance.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = func_184582_a(slot);
            if (!stack.func_190926_b()) drops.add(dropAt(stack, true));
            func_184201_a(slot, ItemStack.field_190927_a);
        }
    }

    /** Fires the drops event; true when it was canceled. */
    protected boolean postDrops(DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        // The looting level is always 0 here; the game passes the killer's looting level.
        return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, recentlyHit));
    }

    /** A new item entity of the stack at the entity (spread: thrown a little in a random direction). */
    protected EntityItem dropAt(ItemStack stack, boolean spread) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3, field_70161_v, stack);
        item.setPickupDelay(40);
        if (spread) {
            float speed = rand.nextFloat() * 0.5F;
            float angle = rand.nextFloat() * (float) Math.PI * 2.0F;
            item.field_70159_w = -Math.sin(angle) * speed;
            item.field_70179_y = Math.cos(angle) * speed;
            item.field_70181_x = 0.2;
        }
        return item;
    }

    /** The host's jump: upward motion (with a forward push when sprinting), then LivingJumpEvent. */
    public void jump() {
        // No jump boost is added; the game adds 0.1 per level of that effect.
        field_70181_x = 0.42;
        if (func_70051_ag()) {
            double yaw = Math.toRadians(field_70177_z);
            field_70159_w -= Math.sin(yaw) * 0.2;
            field_70179_y += Math.cos(yaw) * 0.2;
        }
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    // ---- ticking ----

    /** onUpdate: LivingUpdateEvent (canceling skips the tick), invulnerability, armour, potion effects, dying. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (hurtResistantTime > 0) hurtResistantTime--;
        if (recentlyHit > 0) recentlyHit--;
        boolean server = !field_70170_p.field_72995_K;
        // Only armour counts here; the game applies the attribute modifiers of each equipment
        // slot's item, held items included.
        if (server) updateArmorModifiers();
        for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext(); ) {
            PotionEffect effect = it.next();
            if (!effect.tick() && server) {
                it.remove();
                effect.func_188419_a().removeAttributes(this);
            }
        }
        // No experience drops when the death ends, unlike the game.
        if (health <= 0.0F && ++deathTime >= 20 && !(this instanceof EntityPlayer)) func_70106_y();
        livingTick();
    }

    /** The rest of a living tick (players: their inventory). */
    protected void livingTick() {
    }

    /** Worn armour counts in the armour attribute, as its item modifiers do in the game. */
    private void updateArmorModifiers() {
        IAttributeInstance armorValue = func_110148_a(SharedMonsterAttributes.field_188791_g);
        NonNullList<ItemStack> worn = armor();
        for (int i = 0; i < 4; i++) {
            ItemStack now = worn.get(i);
            if (ItemStack.func_77989_b(now, lastArmor[i])) continue;
            lastArmor[i] = now.func_77946_l();
            UUID id = UUID.fromString(ARMOR_IDS[i]);
            AttributeModifier old = armorValue.func_111127_a(id);
            if (old != null) armorValue.func_111124_b(old);
            if (now.func_77973_b() instanceof ItemArmor && ((ItemArmor) now.func_77973_b()).field_77881_a.func_188454_b() == i) {
                armorValue.func_111121_a(new AttributeModifier(id, "Armor modifier", ((ItemArmor) now.func_77973_b()).field_77879_b, 0));
            }
        }
    }

    // ---- potion effects ----

    /** isPotionActive */
    public boolean func_70644_a(Potion potion) {
        return effects.containsKey(potion);
    }

    /** addPotionEffect: combines with an active one of the same potion; on the server its modifiers apply */
    public void func_70690_d(PotionEffect effect) {
        // No isPotionApplicable check is made; the game refuses effects the entity cannot take,
        // such as poison on undead.
        Potion potion = effect.func_188419_a();
        PotionEffect active = effects.get(potion);
        if (active == null) {
            active = new PotionEffect(effect);
            effects.put(potion, active);
        } else {
            active.combine(effect);
        }
        if (!field_70170_p.field_72995_K) potion.applyAttributes(this, active.func_76458_c());
    }

    /** removePotionEffect */
    public void func_184589_d(Potion potion) {
        if (effects.remove(potion) != null && !field_70170_p.field_72995_K) potion.removeAttributes(this);
    }

    // ---- equipment ----

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? hands.get(slot.func_188454_b()) : armorItems.get(slot.func_188454_b());
    }

    /** setItemStackToSlot */
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND) hands.set(slot.func_188454_b(), stack);
        else armorItems.set(slot.func_188454_b(), stack);
    }

    /** The worn armour, feet to head. */
    protected NonNullList<ItemStack> armor() {
        return armorItems;
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    /** getHeldItem */
    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    /** setHeldItem */
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** isHandActive: no item is ever in use (no host action holds the use key) */
    public boolean func_184587_cr() {
        return false;
    }

    /** getActiveItemStack */
    public ItemStack func_184607_cu() {
        // Always empty; the game returns the item in use, such as a drawn bow.
        return ItemStack.field_190927_a;
    }

    // ---- client copies and saving ----

    /** Copies attributes (values), potion effects, health and (not for players: their inventory) equipment to the client's copy. */
    public void syncTo(EntityLivingBase twin) {
        for (ModifiableAttributeInstance from : attributes.instances()) {
            ModifiableAttributeInstance to = twin.attributes.byName(from.attribute().name());
            if (to == null) to = twin.attributes.func_111150_b(from.attribute());
            to.copyFrom(from);
        }
        twin.effects.clear();
        for (PotionEffect e : effects.values()) twin.effects.put(e.func_188419_a(), new PotionEffect(e));
        twin.health = health;
        if (twin instanceof EntityPlayer) return;
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = func_184582_a(slot);
            if (!ItemStack.func_77989_b(stack, twin.func_184582_a(slot))) twin.func_184201_a(slot, stack.func_77946_l());
        }
    }

    @Override
    protected void writeEntityToNBT(NBTTagCompound tag) {
        tag.func_74776_a("Health", health);
        tag.func_74768_a("HurtTime", hurtResistantTime);
        NBTTagList list = new NBTTagList();
        for (ModifiableAttributeInstance instance : attributes.instances()) {
            NBTTagCompound a = new NBTTagCompound();
            a.func_74778_a("Name", instance.attribute().name());
            a.func_74780_a("Base", instance.func_111125_b());
            NBTTagList modifiers = new NBTTagList();
            // Every modifier is saved, the sprint boost too; the game skips modifiers marked as
            // not saved, as that boost is.
            for (AttributeModifier m : instance.modifiers()) {
                NBTTagCompound t = new NBTTagCompound();
                t.func_74778_a("Name", m.name());
                t.func_74780_a("Amount", m.amount());
                t.func_74768_a("Operation", m.operation());
                t.func_74772_a("UUIDMost", m.id().getMostSignificantBits());
                t.func_74772_a("UUIDLeast", m.id().getLeastSignificantBits());
                modifiers.func_74742_a(t);
            }
            a.func_74782_a("Modifiers", modifiers);
            list.func_74742_a(a);
        }
        tag.func_74782_a("Attributes", list);
        NBTTagList active = new NBTTagList();
        for (PotionEffect e : effects.values()) {
            NBTTagCompound t = new NBTTagCompound();
            // The registry name is saved as the id; the game saves the numeric potion id as a
            // byte, plus Ambient and ShowParticles.
            t.func_74778_a("Id", e.func_188419_a().getRegistryName().toString());
            t.func_74768_a("Amplifier", e.func_76458_c());
            t.func_74768_a("Duration", e.func_76459_b());
            active.func_74742_a(t);
        }
        tag.func_74782_a("ActiveEffects", active);
        if (this instanceof EntityPlayer) return;
        tag.func_74782_a("ArmorItems", stacks(armorItems));
        tag.func_74782_a("HandItems", stacks(hands));
    }

    @Override
    protected void readEntityFromNBT(NBTTagCompound tag) {
        NBTTagList list = tag.func_150295_c("Attributes", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound a = list.func_150305_b(i);
            ModifiableAttributeInstance instance = attributes.byName(a.func_74779_i("Name"));
            if (instance == null) continue;
            instance.setBase(a.func_74769_h("Base"));
            for (AttributeModifier m : new ArrayList<>(instance.modifiers())) instance.func_111124_b(m);
            NBTTagList modifiers = a.func_150295_c("Modifiers", 10);
            for (int j = 0; j < modifiers.func_74745_c(); j++) {
                NBTTagCompound t = modifiers.func_150305_b(j);
                instance.func_111121_a(new AttributeModifier(new UUID(t.func_74763_f("UUIDMost"), t.func_74763_f("UUIDLeast")),
                        t.func_74779_i("Name"), t.func_74769_h("Amount"), t.func_74762_e("Operation")));
            }
        }
        NBTTagList active = tag.func_150295_c("ActiveEffects", 10);
        effects.clear();
        for (int i = 0; i < active.func_74745_c(); i++) {
            NBTTagCompound t = active.func_150305_b(i);
            Potion potion = Potion.byName(t.func_74779_i("Id"));
            if (potion != null) effects.put(potion, new PotionEffect(potion, t.func_74762_e("Duration"), t.func_74762_e("Amplifier")));
        }
        readStacks(tag.func_150295_c("ArmorItems", 10), armorItems);
        readStacks(tag.func_150295_c("HandItems", 10), hands);
        if (tag.func_74764_b("Health")) health = tag.func_74760_g("Health");
        hurtResistantTime = tag.func_74762_e("HurtTime");
    }

    private static NBTTagList stacks(NonNullList<ItemStack> stacks) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : stacks) list.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
        return list;
    }

    private static void readStacks(NBTTagList list, NonNullList<ItemStack> into) {
        for (int i = 0; i < list.func_74745_c() && i < into.size(); i++) into.set(i, new ItemStack(list.func_150305_b(i)));
    }
}
