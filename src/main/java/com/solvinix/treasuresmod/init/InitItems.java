/*
 * Builds every item this mod defines, plus the fixed stat tables for its artifacts, as static
 * state created once when the class is first loaded. Field initializers run top to bottom:
 * materials, then plain items, armor and tools, then artifacts through regArtifact, which appends
 * each one to both ITEMS and ARTIFACTS, then special items and containers through reg, which
 * appends to ITEMS only. getArtifactBaseProperties and getArtifactBonusOptions turn an artifact
 * name string into new EnumMaps of ArtifactStat values and never read the item fields.
 * onItemRegister is a Forge registry event handler, and it registers one container item.
 */
package com.solvinix.treasuresmod.init;

import com.solvinix.treasuresmod.items.ItemAnomalyBattery;
import com.solvinix.treasuresmod.items.ItemBat;
import com.solvinix.treasuresmod.items.ItemBatAA;
import com.solvinix.treasuresmod.items.ItemBlueprintKVSM;
import com.solvinix.treasuresmod.items.ItemBooks;
import com.solvinix.treasuresmod.items.ItemBoxOfJewelry;
import com.solvinix.treasuresmod.items.ItemCoinsValue;
import com.solvinix.treasuresmod.items.ItemCopperIngot;
import com.solvinix.treasuresmod.items.ItemCopperNugget;
import com.solvinix.treasuresmod.items.ItemHotIngot;
import com.solvinix.treasuresmod.items.ItemSackOfJewelry;
import com.solvinix.treasuresmod.items.armor.ArmorBase;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactCatalyst;
import com.solvinix.treasuresmod.items.artefacts.ItemRandomArtifact;
import com.solvinix.treasuresmod.items.artefacts.ItemSerumOfChange;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemAnomalousplant;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemAtom;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemBattery;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemBeads;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemBengalfire;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemBlueBeads;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemBubble;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemChain;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemChickengod;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCoil;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCompass;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrust;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrystal;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrystalBlack;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrystalBrown;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrystalGradient;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemCrystalGreen;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemDistortion;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemDrop;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemDummy;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemEye;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemEzh;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemEzhSteel;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFirebird;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFirefly;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFiresphere;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFlame;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFlash;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFlesheater;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFoil;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFrost;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemFrostball;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemGlass;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemGoldfish;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemGravi;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemHeel;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemHelium;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemJellyfish;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemKelvin;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemLizardEye;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemMeatchunk;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemMirror;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemModifiedsarcophagus;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemMonolit;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemMoonlight;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemNightstar;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemOasis;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemPolyhedron;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemRubik;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemScale;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemShard;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSlug;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSnail;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSnowflake;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSoul;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSpring;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemStoneBlood;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemStoneflower;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemStormeye;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemSwampjelly;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemThorn;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemTwist;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemTwistedwheel;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemVoid;
import com.solvinix.treasuresmod.items.artefacts.impl.ItemWhirlwind;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerAtlet;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerBag;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerBerloga4u;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerBerloga6u;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKSM;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVS;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVSM;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVSMA;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVSMH;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVSMS;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKVSMSP;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKZS1;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKZS2;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKZS3;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKZS4;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKZS5;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerKnocker;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerMiner;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerSportBag;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerTrizip;
import com.solvinix.treasuresmod.items.containers.ItemArtifactContainerUley;
import com.solvinix.treasuresmod.items.guns.ItemGlock;
import com.solvinix.treasuresmod.items.thermal_imager.ItemThermalHelmet;
import com.solvinix.treasuresmod.items.tools.ToolAxe;
import com.solvinix.treasuresmod.items.tools.ToolBrush;
import com.solvinix.treasuresmod.items.tools.ToolCAK;
import com.solvinix.treasuresmod.items.tools.ToolElbrus;
import com.solvinix.treasuresmod.items.tools.ToolHoe;
import com.solvinix.treasuresmod.items.tools.ToolPickaxe;
import com.solvinix.treasuresmod.items.tools.ToolShovel;
import com.solvinix.treasuresmod.items.tools.ToolSpatula;
import com.solvinix.treasuresmod.items.tools.ToolSvecha;
import com.solvinix.treasuresmod.items.tools.ToolSword;
import com.solvinix.treasuresmod.items.tools.ToolTreasuresDetector;
import com.solvinix.treasuresmod.items.tools.ToolUCAK;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Has only static members, so the lists and items below are shared by everything that loads the
 * class. List contents follow field declaration order, because Java runs static initializers in
 * the order they are written.
 */
public class InitItems {

	/**
	 * Must stay above every field whose initializer calls reg or regArtifact. Static initializers
	 * run in textual order, so if this list were declared lower it would still be null at the
	 * first regArtifact call, and class loading would fail with an ExceptionInInitializerError.
	 */
	public static final List<Item> ITEMS = new ArrayList<Item>();

	/**
	 * EnumHelper adds a new ArmorMaterial enum constant at runtime. The arguments are the
	 * constant's name, the texture name in domain:path form, the durability factor 10, the
	 * per-slot reduction array, enchantability 17, the equip sound and toughness 0. The array is
	 * read by slot index with FEET first, so boots give 2 armor points, leggings 5, the chestplate
	 * 4 and the helmet 2. With vanilla's base durabilities of 13, 15, 16 and 11 per slot, factor
	 * 10 gives boots 130, leggings 150, chestplate 160 and helmet 110 uses.
	 */
	public static final ItemArmor.ArmorMaterial COPPER_ARMOR = EnumHelper.addArmorMaterial("copper armor","treasuresmod:copper", 10, new int[]{2, 5, 4, 2}, 17, SoundEvents.field_187725_r, 0);
	/**
	 * The arguments are name, harvest level, max uses, efficiency, attack damage and
	 * enchantability. Copper tools therefore mine at harvest level 2, last 200 uses, dig at
	 * efficiency 1.5, add 1.5 damage and have enchantability 19. Every item built with this
	 * material shares these values, so a change here alters all six copper tools at once.
	 */
	public static final Item.ToolMaterial COPPER_TOOL = EnumHelper.addToolMaterial("copper tool" ,2, 200, 1.5F, 1.5F,19);
	/**
	 * Only the 200 uses are non-zero, so this material mainly sets durability. Zero enchantability
	 * makes the vanilla enchanting table offer no enchantments for items of this material.
	 */
	public static final Item.ToolMaterial TREASURES_DETECTOR_TOOL = EnumHelper.addToolMaterial("treasures detector tool",0,200,0,0,0);
	/**
	 * Durability is 8 uses. The name string must differ from every other material name, because
	 * each call adds a separate enum constant.
	 */
	public static final Item.ToolMaterial CAK_TOOL = EnumHelper.addToolMaterial("cak tool",0,8,0,0,0);
	/**
	 * Same numbers as CAK_TOOL but a distinct enum constant, so the two durabilities can be
	 * changed independently.
	 */
	public static final Item.ToolMaterial UCAK_TOOL = EnumHelper.addToolMaterial("ucak tool",0,8,0,0,0);
	/**
	 * Same 200-use, otherwise all-zero setup as the detector material.
	 */
	public static final Item.ToolMaterial SVECHA_TOOL = EnumHelper.addToolMaterial("svecha tool",0,200,0,0,0);
	public static final Item.ToolMaterial ELBRUS_TOOL = EnumHelper.addToolMaterial("elbrus tool",0,200,0,0,0);
	/**
	 * Has 16 uses and efficiency 2.0, the only efficiency above zero among the special tool
	 * materials here.
	 */
	public static final Item.ToolMaterial BRUSH_TOOL = EnumHelper.addToolMaterial("brush tool",0,16,2.0F,0,0);

	/**
	 * Takes no name argument here, unlike most items in this block.
	 */
	public static final Item GLOCK = new ItemGlock();
	public static final Item COPPER_INGOT = new ItemCopperIngot("copper_ingot");
	public static final Item BLUEPRINT_KVS_M = new ItemBlueprintKVSM("blueprint_kvs_m");
	public static final Item BATTERY = new ItemAnomalyBattery("battery");
	/**
	 * The second argument is the coin value: 1 here, 5 and 10 for the next two fields.
	 */
	public static final Item COINS_1 = new ItemCoinsValue("coins_1", 1);
	public static final Item COINS_5 = new ItemCoinsValue("coins_5", 5);
	public static final Item COINS_10 = new ItemCoinsValue("coins_10", 10);
	public static final Item BAT = new ItemBat("bat");
	public static final Item BAT_AA = new ItemBatAA("bat_aa");
	public static final Item COPPER_NUGGET = new ItemCopperNugget("copper_nugget");
	public static final Item HOT_INGOT = new ItemHotIngot("hot_ingot");
	public static final Item SACK_OF_JEWELRY = new ItemSackOfJewelry("sack_of_jewelry");
	public static final Item BOX_OF_JEWELRY = new ItemBoxOfJewelry("box_of_jewelry");
	public static final Item BOOKS = new ItemBooks("books");
	/**
	 * Not passed through regArtifact, so ARTIFACTS does not receive this item from this class even
	 * though its name refers to artifacts.
	 */
	public static final Item RANDOMARTIFACT = new ItemRandomArtifact("random_artifact");

	/**
	 * All four pieces share COPPER_ARMOR, and the slot picks the entry of its reduction array,
	 * e.g. CHEST reads 4. The third argument is 1 for every piece except leggings, which pass 2.
	 */
	public static final Item COPPER_HELMET = new ArmorBase("copper_helmet",    COPPER_ARMOR, 1, EntityEquipmentSlot.HEAD);
	public static final Item COPPER_CHESTPLATE = new ArmorBase("copper_chestplate",    COPPER_ARMOR, 1, EntityEquipmentSlot.CHEST);
	public static final Item COPPER_LEGGINGS = new ArmorBase("copper_leggings",     COPPER_ARMOR, 2, EntityEquipmentSlot.LEGS);
	public static final Item COPPER_BOOTS = new ArmorBase("copper_boots",    COPPER_ARMOR, 1, EntityEquipmentSlot.FEET);
	/**
	 * Built without a material argument here, so its armor values are set inside its own class and
	 * not by COPPER_ARMOR.
	 */
	public static final Item THERMAL_HELMET = new ItemThermalHelmet();

	/**
	 * The six copper tools share COPPER_TOOL, so all of them last 200 uses and mine at harvest
	 * level 2.
	 */
	public static final Item COPPER_SWORD = new ToolSword("copper_sword", COPPER_TOOL);
	public static final Item COPPER_PICKAXE = new ToolPickaxe("copper_pickaxe", COPPER_TOOL);
	public static final Item COPPER_AXE = new ToolAxe("copper_axe", COPPER_TOOL);
	public static final Item COPPER_SHOVEL = new ToolShovel("copper_shovel", COPPER_TOOL);
	public static final Item COPPER_HOE = new ToolHoe("copper_hoe", COPPER_TOOL);
	public static final Item COPPER_SPATULA = new ToolSpatula("copper_spatula", COPPER_TOOL);
	/**
	 * Each special tool from here down gets its own material, so their durabilities can differ:
	 * detector, SVECHA and ELBRUS 200, CAK and UCAK 8, BRUSH 16.
	 */
	public static final Item TREASURES_DETECTOR = new ToolTreasuresDetector("treasures_detector", TREASURES_DETECTOR_TOOL);
	public static final Item CAK = new ToolCAK("cak", CAK_TOOL);
	public static final Item UCAK = new ToolUCAK("ucak", UCAK_TOOL);
	public static final Item SVECHA = new ToolSvecha("svecha", SVECHA_TOOL);
	public static final Item ELBRUS = new ToolElbrus("elbrus", ELBRUS_TOOL);
	public static final Item BRUSH = new ToolBrush("brush", BRUSH_TOOL);

	/**
	 * Like ITEMS, must be declared before the first regArtifact call below, or that call would
	 * find this field still null during class initialization.
	 */
	public static final List<Item> ARTIFACTS = new ArrayList<Item>();
	/**
	 * regArtifact returns its argument, so the field and both lists hold the same instance.
	 * Indexes in ARTIFACTS follow this declaration order: rubik is 0, shard 1, and stormeye, the
	 * 65th entry, is 64.
	 */
	public static final Item ARTIFACT_RUBIK = regArtifact(new ItemRubik());
	public static final Item ARTIFACT_SHARD = regArtifact(new ItemShard());
	public static final Item ARTIFACT_ATOM = regArtifact(new ItemAtom());
	public static final Item ARTIFACT_BEADS = regArtifact(new ItemBeads());
	public static final Item ARTIFACT_EZH = regArtifact(new ItemEzh());
	public static final Item ARTIFACT_POLYHEDRON = regArtifact(new ItemPolyhedron());
	public static final Item ARTIFACT_STONEFLOWER = regArtifact(new ItemStoneflower());
	public static final Item ARTIFACT_COMPASS = regArtifact(new ItemCompass());
	public static final Item ARTIFACT_FIREFLY = regArtifact(new ItemFirefly());
	public static final Item ARTIFACT_FIREBIRD = regArtifact(new ItemFirebird());
	public static final Item ARTIFACT_SNOWFLAKE = regArtifact(new ItemSnowflake());
	public static final Item ARTIFACT_NIGHTSTAR = regArtifact(new ItemNightstar());
	public static final Item ARTIFACT_OASIS = regArtifact(new ItemOasis());
	public static final Item ARTIFACT_BUBBLE = regArtifact(new ItemBubble());
	public static final Item ARTIFACT_ANOMALOUSPLANT = regArtifact(new ItemAnomalousplant());
	public static final Item ARTIFACT_BATTERY = regArtifact(new ItemBattery());
	public static final Item ARTIFACT_BENGALFIRE = regArtifact(new ItemBengalfire());
	/**
	 * The crystal colour variants further down are separate classes and separate list entries;
	 * they do not share an instance with this one.
	 */
	public static final Item ARTIFACT_CRYSTAL = regArtifact(new ItemCrystal());
	public static final Item ARTIFACT_DUMMY = regArtifact(new ItemDummy());
	public static final Item ARTIFACT_EYE = regArtifact(new ItemEye());
	public static final Item ARTIFACT_FIRESPHERE = regArtifact(new ItemFiresphere());
	public static final Item ARTIFACT_FLAME = regArtifact(new ItemFlame());
	public static final Item ARTIFACT_FLASH = regArtifact(new ItemFlash());
	public static final Item ARTIFACT_FLESHEATER = regArtifact(new ItemFlesheater());
	public static final Item ARTIFACT_GOLDFISH = regArtifact(new ItemGoldfish());
	public static final Item ARTIFACT_GRAVI = regArtifact(new ItemGravi());
	public static final Item ARTIFACT_HELIUM = regArtifact(new ItemHelium());
	public static final Item ARTIFACT_JELLYFISH = regArtifact(new ItemJellyfish());
	public static final Item ARTIFACT_MEATCHUNK = regArtifact(new ItemMeatchunk());
	public static final Item ARTIFACT_MODIFIEDSARCOPHAGUS = regArtifact(new ItemModifiedsarcophagus());
	public static final Item ARTIFACT_MONOLIT = regArtifact(new ItemMonolit());
	public static final Item ARTIFACT_MOONLIGHT = regArtifact(new ItemMoonlight());
	public static final Item ARTIFACT_SOUL = regArtifact(new ItemSoul());
	public static final Item ARTIFACT_SWAMPJELLY = regArtifact(new ItemSwampjelly());
	public static final Item ARTIFACT_TWISTEDWHEEL = regArtifact(new ItemTwistedwheel());
	/**
	 * Inserting a new artifact line anywhere in this block shifts the ARTIFACTS index of every
	 * entry after it.
	 */
	public static final Item ARTIFACT_CRYSTALBLACK = regArtifact(new ItemCrystalBlack());
	public static final Item ARTIFACT_CRYSTALBROWN = regArtifact(new ItemCrystalBrown());
	public static final Item ARTIFACT_CRYSTALGREEN = regArtifact(new ItemCrystalGreen());
	public static final Item ARTIFACT_CRYSTALGRADIENT = regArtifact(new ItemCrystalGradient());
	public static final Item ARTIFACT_BLUEBEADS = regArtifact(new ItemBlueBeads());
	public static final Item ARTIFACT_COIL = regArtifact(new ItemCoil());
	public static final Item ARTIFACT_CHAIN = regArtifact(new ItemChain());
	public static final Item ARTIFACT_DISTORTION = regArtifact(new ItemDistortion());
	public static final Item ARTIFACT_TWIST = regArtifact(new ItemTwist());
	public static final Item ARTIFACT_THORN = regArtifact(new ItemThorn());
	public static final Item ARTIFACT_VOID = regArtifact(new ItemVoid());
	public static final Item ARTIFACT_SNAIL = regArtifact(new ItemSnail());
	public static final Item ARTIFACT_SLUG = regArtifact(new ItemSlug());
	public static final Item ARTIFACT_SCALE = regArtifact(new ItemScale());
	public static final Item ARTIFACT_LIZARDEYE = regArtifact(new ItemLizardEye());
	public static final Item ARTIFACT_STONEBLOOD = regArtifact(new ItemStoneBlood());
	public static final Item ARTIFACT_SPRING = regArtifact(new ItemSpring());
	public static final Item ARTIFACT_MIRROR = regArtifact(new ItemMirror());
	public static final Item ARTIFACT_DROP = regArtifact(new ItemDrop());
	public static final Item ARTIFACT_FOIL = regArtifact(new ItemFoil());
	public static final Item ARTIFACT_EZHSTEEL = regArtifact(new ItemEzhSteel());
	public static final Item ARTIFACT_WHIRLWIND = regArtifact(new ItemWhirlwind());
	public static final Item ARTIFACT_FROST = regArtifact(new ItemFrost());
	public static final Item ARTIFACT_FROSTBALL = regArtifact(new ItemFrostball());
	public static final Item ARTIFACT_HEEL = regArtifact(new ItemHeel());
	public static final Item ARTIFACT_KELVIN = regArtifact(new ItemKelvin());
	public static final Item ARTIFACT_CRUST = regArtifact(new ItemCrust());
	public static final Item ARTIFACT_GLASS = regArtifact(new ItemGlass());
	public static final Item ARTIFACT_CHICKENGOD = regArtifact(new ItemChickengod());
	/**
	 * Last regArtifact call. Anything declared after this point reaches ITEMS only through reg and
	 * is never added to ARTIFACTS.
	 */
	public static final Item ARTIFACT_STORMEYE = regArtifact(new ItemStormeye());
	
	// Special items for artifact system
	public static final Item ARTIFACT_CATALYST = reg(new ItemArtifactCatalyst("artifact_catalyst"));
	/**
	 * Goes through reg and not regArtifact, so code that walks ARTIFACTS never sees this item or
	 * the catalyst above it.
	 */
	public static final Item SERUM_OF_CHANGE = reg(new ItemSerumOfChange("serum_of_change"));

	// Non-artifact simple items for registry
	private static Item reg(Item item) {
		// Appends to ITEMS only. Returning the same item lets a field initializer register and
		// store it in one expression. Calling it twice with one item would add that item twice,
		// because an ArrayList keeps duplicates.
		ITEMS.add(item);
		// The result is the argument itself, not a copy.
		return item;
	}

	// Artifact Containers
	public static final Item ARTIFACT_CONTAINER_ATLET = reg(new ItemArtifactContainerAtlet());
	/**
	 * onItemRegister builds its own ItemArtifactContainerBerloga6u, so the item it registers is a
	 * different instance from the one held in this field.
	 */
	public static final Item ARTIFACT_CONTAINER_BERLOGA6U = reg(new ItemArtifactContainerBerloga6u());
	public static final Item ARTIFACT_CONTAINER_BERLOGA4U = reg(new ItemArtifactContainerBerloga4u());
	public static final Item ARTIFACT_CONTAINER_ULEY = reg(new ItemArtifactContainerUley());
	/**
	 * The KVS-family containers from here through KVS_MSP are each a separate class with its own
	 * instance.
	 */
	public static final Item ARTIFACT_CONTAINER_KSM = reg(new ItemArtifactContainerKSM());
	public static final Item ARTIFACT_CONTAINER_KVS = reg(new ItemArtifactContainerKVS());
	public static final Item ARTIFACT_CONTAINER_KVS_M = reg(new ItemArtifactContainerKVSM());
	public static final Item ARTIFACT_CONTAINER_KVS_MA = reg(new ItemArtifactContainerKVSMA());
	public static final Item ARTIFACT_CONTAINER_KVS_MH = reg(new ItemArtifactContainerKVSMH());
	public static final Item ARTIFACT_CONTAINER_KVS_MS = reg(new ItemArtifactContainerKVSMS());
	public static final Item ARTIFACT_CONTAINER_KVS_MSP = reg(new ItemArtifactContainerKVSMSP());
	public static final Item ARTIFACT_CONTAINER_BAG = reg(new ItemArtifactContainerBag());
	public static final Item ARTIFACT_CONTAINER_TRIZIP = reg(new ItemArtifactContainerTrizip());
	public static final Item ARTIFACT_CONTAINER_SPORT_BAG = reg(new ItemArtifactContainerSportBag());
	public static final Item ARTIFACT_CONTAINER_KNOCKER = reg(new ItemArtifactContainerKnocker());
	public static final Item ARTIFACT_CONTAINER_MINER = reg(new ItemArtifactContainerMiner());
	/**
	 * The five numbered KZS containers follow in order 1 to 5, so their positions in ITEMS are
	 * consecutive.
	 */
	public static final Item ARTIFACT_CONTAINER_KZS1 = reg(new ItemArtifactContainerKZS1());
	public static final Item ARTIFACT_CONTAINER_KZS2 = reg(new ItemArtifactContainerKZS2());
	public static final Item ARTIFACT_CONTAINER_KZS3 = reg(new ItemArtifactContainerKZS3());
	public static final Item ARTIFACT_CONTAINER_KZS4 = reg(new ItemArtifactContainerKZS4());
	/**
	 * Last field initializer, so this container is the final entry appended to ITEMS while the
	 * class loads.
	 */
	public static final Item ARTIFACT_CONTAINER_KZS5 = reg(new ItemArtifactContainerKZS5());

	/**
	 * Builds a new EnumMap on every call, so a caller can change the result without affecting
	 * later calls. Iteration follows the declaration order of ArtifactStat, not the order of the
	 * put calls. The switch on a String compares with equals, so names must match exactly, and a
	 * null argument throws a NullPointerException.
	 */
	public static Map<ArtifactStat, Double> getArtifactBaseProperties(String artifact) {
		Map<ArtifactStat, Double> map = new EnumMap<>(ArtifactStat.class);
		
		switch (artifact) {
		// Negative values are stored as they are, e.g. RAD -0.4 here. Any clamping or sign
		// handling is left to whatever reads the map.
		case "artifact_eye":
			map.put(ArtifactStat.ARMOR, 0.2D);
			map.put(ArtifactStat.RAD, -0.4D);
			map.put(ArtifactStat.TERM, 1D);
			break;
		case "artifact_bengalfire":
			map.put(ArtifactStat.ATTACK_SPEED, 5D);
			map.put(ArtifactStat.PSI, 1D);
			break;
		case "artifact_blue_beads":
			map.put(ArtifactStat.DAMAGE, 0.2D);
			map.put(ArtifactStat.DAMAGE_PERCENT, 2D);
			map.put(ArtifactStat.PSI, 3.8D);
			break;
		case "artifact_frost":
			map.put(ArtifactStat.KNOCKBACK_RESISTANCE, 2D);
			map.put(ArtifactStat.COLD, 2D);
			break;
		// Both battery stats are positive, and the bonus options for this name offer ARMOR_PERCENT
		// or JUMP_HEIGHT_PERCENT on top of them.
		case "artifact_battery":
			map.put(ArtifactStat.RAD, 0.8D); 
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D);
			break;
		case "artifact_flesheater":
			map.put(ArtifactStat.BIO, -0.4D); 
			map.put(ArtifactStat.RAD, 0.8D);
			break;
		// MOVE_SPEED_PERCENT -20 here is the largest movement penalty in this table, ahead of
		// monolit's -10.
		case "artifact_crust":
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D); 			// Здоровье +5%
			map.put(ArtifactStat.MAX_HEALTH, 0.5D);  				// Здоровье +0.5/ур
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, -20D);		// Скорость передвижения –20%
			map.put(ArtifactStat.COLD, 3D);					// Сопротивление холоду +3/ур
			break;
		// The HASTE, LUCK and MOB_LOOT values of 5 reappear one at a time, with the same value 5,
		// as the three bonus options for this name.
		case "artifact_anomalousplant":
			map.put(ArtifactStat.PSI, 2D);					// МПЯ +2/ур
			map.put(ArtifactStat.BIO, 3D); 				// Радиоактивность +3/ур
			map.put(ArtifactStat.COLD, 1D);			// Термозащита +1/ур
			map.put(ArtifactStat.HASTE, 5D);			// Добыча +5/ур
			map.put(ArtifactStat.LUCK, 5D);			// Удача +5/ур
			map.put(ArtifactStat.MOB_LOOT, 5D);		// Мобовладение +5/ур
			break;
		case "artifact_beads":
			map.put(ArtifactStat.MAX_HEALTH, 0.3D); 					// Здоровье +0.3/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 1D);							// Дополнительное здоровье +1%/ур
			map.put(ArtifactStat.RAD, 2D); 									// Философский камень +2/ур
			break;
		case "artifact_bubble":
			map.put(ArtifactStat.THORNS, 1D); 									// Отражение урона +1/ур
			map.put(ArtifactStat.RAD, -1D);								// Цена качества -1/ур
			break;
		case "artifact_flame":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D); 								// Скорость передвижения +3%/ур
			map.put(ArtifactStat.TERM, 1.2D); 								// Сужение поля обзора +1,2
			break;
		case "artifact_flash":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D); 							// Скорость передвижения +3%/ур
			map.put(ArtifactStat.ATTACK_SPEED, 5D);								// Скорость атаки +5%/ур
			map.put(ArtifactStat.PSI, 1.2D);								// МПЯ +1,2/ур
			break;
		case "artifact_dummy":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 4D); 					// Скорость передвижения +4%/ур
			map.put(ArtifactStat.HASTE, 2D); 								// Добыча +2/ур
			map.put(ArtifactStat.PSI, 1.4D); 								// МПЯ +1,4/ур
			map.put(ArtifactStat.TERM, 1D); 								// Сужение поля обзора +1
			break;
		case "artifact_firefly":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 4D);								// Скорость передвижения +4%/ур
			map.put(ArtifactStat.MAX_HEALTH, 1D);										// Здоровье +1/ур
			map.put(ArtifactStat.BIO, 1.8D);												// Радиация +1,8/ур
			break;
		case "artifact_crystal":
			map.put(ArtifactStat.TERM, -1D); 										// Сужение поля обзора -1/ур
			map.put(ArtifactStat.MAX_HEALTH, 0.2D);								// Max здоровье +0.2/ур
			break;
		case "artifact_firesphere":
			map.put(ArtifactStat.FIRE_RES, 5D);							// Сопротивление пламени +5/ур
			map.put(ArtifactStat.TERM, -1.4D); 										// Сужение поля обзора -1,4/ур
			break;
		case "artifact_compass":
			map.put(ArtifactStat.ARMOR, 0.7D); 									// Броня +0.7/ур
			map.put(ArtifactStat.ARMOR_PERCENT, 4D);								// Дополнительная броня +4/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 1D);							// Дополнительное здоровье +1%/ур
			map.put(ArtifactStat.RAD, 3D);									// Философский камень +3/ур
			map.put(ArtifactStat.TERM, 3D);								// Сужение поля обзора +3/ур 
			break;
		case "artifact_ezh":
			map.put(ArtifactStat.THORNS, 5D);									// Отражение урона +5/ур
			map.put(ArtifactStat.BIO, 2D);									// Радиоактивность +2/ур
			break;
		case "artifact_chickengod":
			map.put(ArtifactStat.RAD, -0.4D);								// Качество аномалий -0.4/ур
			map.put(ArtifactStat.COLD, 1D); 									// Сопротивление холоду +1/ур
			map.put(ArtifactStat.THORNS, 2D); 								// Отражение урона +2/ур
			break;
		// Every entry is negative: ARMOR -1 and five other stats at -0.3 each, six keys in all.
		case "artifact_atom":
			map.put(ArtifactStat.ARMOR, -1D); 						// Броня –1/ур
			map.put(ArtifactStat.COLD, -0.3D); 								// Сопротивление холоду -0,3/ур
			map.put(ArtifactStat.BIO, -0.3D); 				// Радиоактивность -0,3/ур
			map.put(ArtifactStat.RAD, -0.3D); 									// Качество аномалий –0,3/ур
			map.put(ArtifactStat.TERM, -0.3D); 					// Сужение поля обзора –0,3/ур
			map.put(ArtifactStat.PSI, -0.3D); 							// МПЯ –0,3/ур
			break;
		// The largest base set in this table, with 11 keys, mixing two penalties
		// (MOVE_SPEED_PERCENT -10 and DAMAGE_PERCENT -5) with nine bonuses.
		case "artifact_monolit":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, -10D);			// Скорость передвижения –10/ур
			map.put(ArtifactStat.DAMAGE_PERCENT, -5D);	// Наносимый урон –5/ур
			map.put(ArtifactStat.MAX_HEALTH, 0.4D);							// Max здоровье +0.4/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D);				// Дополнительное здоровье +4%/ур
			map.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3D);			// Сопротивление отбрасыванию +3/ур
			map.put(ArtifactStat.ARMOR, 0.4D);								// Броня +0.4/ур
			map.put(ArtifactStat.ARMOR_PERCENT, 2D);						// Дополнительная броня +2%/ур
			map.put(ArtifactStat.PSI, 3D); 								// МПЯ +3/ур
			map.put(ArtifactStat.TERM, 3D); 								// Сужение поля обзора +3/ур
			map.put(ArtifactStat.BIO, 3D); 								// Рад-ть разумной жизни +3/ур
			map.put(ArtifactStat.RAD, 3D); 									// Философский камень +3/ур
			break;
		case "artifact_moonlight":
			map.put(ArtifactStat.PSI, -1.2D);								// МПЯ -1.2/ур
			map.put(ArtifactStat.RAD, 0.5D);								// Философский камень +0.5/ур
			break;
		case "artifact_nightstar":
			map.put(ArtifactStat.PSI, -0.8D); 						// МПЯ -0.8/ур
			map.put(ArtifactStat.RAD, 1D); 									// Философский камень +1/ур
			break;
		case "artifact_oasis":
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D); 					// Дополнительное здоровье +4%/ур
			map.put(ArtifactStat.MAX_HEALTH, 0.8D);   				// Здоровье +0.8/ур
			map.put(ArtifactStat.RAD, -2D); 									// Качество аномалий -2/ур
			map.put(ArtifactStat.PSI, 5D); 									// МПЯ +5/ур
			break;
		// IMMORTALITY 100 is paired with MAX_HEALTH_PERCENT -20, the only case here that uses
		// IMMORTALITY in the base map.
		case "artifact_polyhedron":
			map.put(ArtifactStat.IMMORTALITY, 100D); 									// Бессмертие +100/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, -20D); 								// Дополнительное здоровье –20%/ур
			map.put(ArtifactStat.BIO, 5D); 									// Радиоактивность +5/ур
			break;
		// Only two base stats, while the bonus options for this name carry twenty or more stats
		// each.
		case "artifact_rubik":
			map.put(ArtifactStat.ARMOR, 0.5D); 								// Броня +0.5/ур
			map.put(ArtifactStat.RAD, 1D); 									// Философский камень +1/ур
			break;
		case "artifact_shard":
			map.put(ArtifactStat.MAX_HEALTH, 0.5D); 									// Здоровье +0.5/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 7D);									// Дополнительное здоровье +7%/ур
			map.put(ArtifactStat.BIO, 4D); 									// Радиоактивность +4/ур
			break;
		case "artifact_snowflake":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 4D);									// Скорость передвижения +4%/ур
			map.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 4D);								// Высота прыжков +4%/ур
			map.put(ArtifactStat.BIO, 1D);									// Радиоактивность +1/ур
			break;
		case "artifact_soul":
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 3D); 							// Доп. здоровье +3%/ур
			map.put(ArtifactStat.REGEN, 3D); 								// Регенерация +3/ур
			map.put(ArtifactStat.RAD, 3D); 									// Философский камень +3/ур
			break;
		case "artifact_stoneflower":
			map.put(ArtifactStat.ARMOR, 0.1D); 								// Броня +0.1/ур
			map.put(ArtifactStat.ARMOR_PERCENT, 1D);								// Дополнительная броня +1%/ур
			map.put(ArtifactStat.RAD, 0.6D);								// Философский камень +0.6/ур
			break;
		case "artifact_frostball":
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D);									// Доп. здоровье +4%/ур
			map.put(ArtifactStat.MAX_HEALTH, 1D); 									// Здоровье +1/ур
			map.put(ArtifactStat.ARMOR_PERCENT, 4D);								// Доп. броня +4%/ур
			map.put(ArtifactStat.COLD, 5D);									// Сопротивление холоду +5/ур
			break;
		case "artifact_glass":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, -5D);							// Скорость передвижения -5%/ур
			map.put(ArtifactStat.COLD, -0.6D);								// Cопротивление холоду -0.6/ур
			break;
		case "artifact_goldfish":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D); 								// Скорость передвижения +5%/ур
			map.put(ArtifactStat.RAD, 1.5D); 								// Философский камень +1.5/ур
			break;
		case "artifact_gravi":
			map.put(ArtifactStat.ARMOR_PERCENT, 2D); 								// Доп. броня +2%/ур
			map.put(ArtifactStat.HASTE, 4D); 									// Добыча +4/ур
			map.put(ArtifactStat.RAD, 1.2D); 								// Философский камень +1.2/ур
			break;
		// The second entry has no trailing note, unlike most lines in this switch; its value is
		// COLD 2.
		case "artifact_heel":
			map.put(ArtifactStat.REGEN, 4D); 									// Регенерация +4/ур
			map.put(ArtifactStat.COLD, 2D);
			break;
		case "artifact_helium":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 7D); 								// Скорость передвижения +7%/ур
			map.put(ArtifactStat.PSI, 1.1D); 								// МПЯ +1.1/ур
			map.put(ArtifactStat.BIO, 1.6D); 							// Радиоактивность разумной жизни +1.6/ур
			break;
		case "artifact_jellyfish":
			map.put(ArtifactStat.HASTE, 4D); 								// Добыча +4/ур
			map.put(ArtifactStat.RAD, 1.1D);								// Философский камень +1.1/ур
			break;
		case "artifact_kelvin":
			map.put(ArtifactStat.TERM, 2D); 								// Сужение поля обзора +2
			map.put(ArtifactStat.COLD, -0.6D);								// Сопротивление холоду -0,6/ур
			break;
		case "artifact_meatchunk":
			map.put(ArtifactStat.BIO, -1D); 								// Радиоактивность разумной жизни –1
			map.put(ArtifactStat.TERM, 1D); 								// Сужение поля обзора +1
			break;
		case "artifact_modifiedsarcophagus":
			map.put(ArtifactStat.DAMAGE, 1D); 								// Добавочный урон +1/ур
			map.put(ArtifactStat.DAMAGE_PERCENT, 2D); 					// Наносимый урон +2/ур
			map.put(ArtifactStat.COLD, 1D); 								// Сопротивление холоду +1/ур
			map.put(ArtifactStat.TERM, 4D);	 								// Сужение поля обзора +4
			break;
		case "artifact_swampjelly":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 2D); 								// Скорость передвижения +2%/ур
			map.put(ArtifactStat.MAX_HEALTH_PERCENT, 1D);							// Дополнительное здоровье +1%/ур
			map.put(ArtifactStat.RAD, 1.2D); 								// Философский камень +1.2/ур
			break;
		// RAD is put twice. EnumMap.put replaces the earlier value, so the returned map holds RAD
		// 3.0 and BIO -1.0, two entries rather than three.
		case "artifact_twistedwheel":
			map.put(ArtifactStat.RAD, -1D); 								//	Качество аномалий -1/ур
			map.put(ArtifactStat.BIO, -1D);								//	Радиоактивность разумной жизни -1/ур
			map.put(ArtifactStat.RAD, 3D); 					//	Философский камень +3/ур
			break;
		case "artifact_whirlwind":
			map.put(ArtifactStat.MOVE_SPEED_PERCENT, 4D);			// Скорость передвижения +4%/ур
			map.put(ArtifactStat.COLD, 1D);						// Сопротивление холоду +1/ур
			break;
		// Names without a case get an empty map, e.g. "artifact_void" or "artifact_stormeye",
		// although getArtifactBonusOptions has entries for both.
		default:
			break;
		}
		// The map is never null; callers can iterate it directly.
		return map;
	}

	/**
	 * Returns the alternative bonus sets for one artifact, one map per option, with list index
	 * equal to the order the maps are added. Most artifacts have two options. Anomalousplant,
	 * monolit, whirlwind and rubik have three. Unknown names get an empty list. A null argument
	 * throws a NullPointerException like the base method.
	 */
	public static List<Map<ArtifactStat, Double>> getArtifactBonusOptions(String artifact) {
		// A new list is built on every call, holding new EnumMaps, so changing one option map
		// affects neither the other options nor later calls.
		List<Map<ArtifactStat, Double>> list = new ArrayList<>();
		
		// All cases share one block scope, so every local map name must be unique across the whole
		// switch. That is why names such as fl3, sl3, bb3 and cg31 appear; a new case needs names
		// not already used.
		switch (artifact) {
		// List index 0 is ARMOR_PERCENT 5 and index 1 is MOVE_SPEED_PERCENT 5, so a caller
		// choosing by index gets the option added first at index 0.
		case "artifact_eye":
			Map<ArtifactStat, Double> m1 = new EnumMap<>(ArtifactStat.class);
			m1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> m2 = new EnumMap<>(ArtifactStat.class);
			m2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(m1); list.add(m2);
			break;
		case "artifact_bengalfire":
			Map<ArtifactStat, Double> bf1 = new EnumMap<>(ArtifactStat.class);
			bf1.put(ArtifactStat.FALL_RES, 5D);
			Map<ArtifactStat, Double> bf2 = new EnumMap<>(ArtifactStat.class);
			bf2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(bf1); list.add(bf2);
			break;
		case "artifact_frost":
			Map<ArtifactStat, Double> f1 = new EnumMap<>(ArtifactStat.class);
			f1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> f2 = new EnumMap<>(ArtifactStat.class);
			f2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
			list.add(f1); list.add(f2);
			break;
		case "artifact_battery":
			Map<ArtifactStat, Double> b1 = new EnumMap<>(ArtifactStat.class);
			b1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> b2 = new EnumMap<>(ArtifactStat.class);
			b2.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 5D);
			list.add(b1); list.add(b2);
			break;
		case "artifact_flesheater":
			Map<ArtifactStat, Double> fe1 = new EnumMap<>(ArtifactStat.class);
			fe1.put(ArtifactStat.HASTE, 5D);
			Map<ArtifactStat, Double> fe2 = new EnumMap<>(ArtifactStat.class);
			fe2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
			list.add(fe1); list.add(fe2);
			break;
		// Option 0 gives ARMOR 2, while the base map for this name has no ARMOR key, so this
		// option adds a stat the base set lacks.
		case "artifact_crust":
			Map<ArtifactStat, Double> c1 = new EnumMap<>(ArtifactStat.class);
			c1.put(ArtifactStat.ARMOR, 2D);
			Map<ArtifactStat, Double> c2 = new EnumMap<>(ArtifactStat.class);
			c2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(c1); list.add(c2);
			break;
		// REGEN_AMOUNT is a separate key from REGEN, which the base map for this name sets to 4,
		// so option 0 does not overwrite it inside one map.
		case "artifact_heel":
			Map<ArtifactStat, Double> h1 = new EnumMap<>(ArtifactStat.class);
			h1.put(ArtifactStat.REGEN_AMOUNT, 0.4D);
			Map<ArtifactStat, Double> h2 = new EnumMap<>(ArtifactStat.class);
			h2.put(ArtifactStat.TERM, -1D);
			list.add(h1); list.add(h2);
			break;
		// The three options hold one stat each, all at 5, matching stats already present in this
		// name's base map.
		case "artifact_anomalousplant":
			Map<ArtifactStat, Double> a1 = new EnumMap<>(ArtifactStat.class);
			a1.put(ArtifactStat.HASTE, 5D);
		    Map<ArtifactStat, Double> a2 = new EnumMap<>(ArtifactStat.class);
		    a2.put(ArtifactStat.LUCK, 5D);
		    Map<ArtifactStat, Double> a3 = new EnumMap<>(ArtifactStat.class);
		    a3.put(ArtifactStat.MOB_LOOT, 5D);
		    list.add(a1); list.add(a2); list.add(a3);
			break;
		case "artifact_beads":
			Map<ArtifactStat, Double> bd1 = new EnumMap<>(ArtifactStat.class);
			bd1.put(ArtifactStat.REGEN_AMOUNT, 0.2D);
			Map<ArtifactStat, Double> bd2 = new EnumMap<>(ArtifactStat.class);
			bd2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(bd1); list.add(bd2);
			break;
		case "artifact_bubble":
			Map<ArtifactStat, Double> bb1 = new EnumMap<>(ArtifactStat.class);
			bb1.put(ArtifactStat.BIO, -0.4D); 
			Map<ArtifactStat, Double> bb2 = new EnumMap<>(ArtifactStat.class);
			bb2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(bb1); list.add(bb2);
			break;
		case "artifact_flame":
			Map<ArtifactStat, Double> fl1 = new EnumMap<>(ArtifactStat.class);
			fl1.put(ArtifactStat.REGEN, 5D);
			Map<ArtifactStat, Double> fl2 = new EnumMap<>(ArtifactStat.class);
			fl2.put(ArtifactStat.ARMOR_PERCENT, 5D);
			list.add(fl1); list.add(fl2);
			break;
		case "artifact_flash":
			Map<ArtifactStat, Double> fl3 = new EnumMap<>(ArtifactStat.class);
			fl3.put(ArtifactStat.DAMAGE_PERCENT, 5D);
			Map<ArtifactStat, Double> fl4 = new EnumMap<>(ArtifactStat.class);
			fl4.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
			list.add(fl3); list.add(fl4);
			break;
		case "artifact_dummy":
			Map<ArtifactStat, Double> d1 = new EnumMap<>(ArtifactStat.class);
			d1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 5D);
			Map<ArtifactStat, Double> d2 = new EnumMap<>(ArtifactStat.class);
			d2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(d1); list.add(d2);
			break;
		case "artifact_firefly":
			Map<ArtifactStat, Double> fi1 = new EnumMap<>(ArtifactStat.class);
			fi1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> fi2 = new EnumMap<>(ArtifactStat.class);
			fi2.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D);
			list.add(fi1); list.add(fi2);
			break;
		case "artifact_crystal":
			Map<ArtifactStat, Double> cr1 = new EnumMap<>(ArtifactStat.class);
			cr1.put(ArtifactStat.ARMOR, 0.5D); 
			Map<ArtifactStat, Double> cr2 = new EnumMap<>(ArtifactStat.class);
			cr2.put(ArtifactStat.MOVE_SPEED_PERCENT, 2D); 
			list.add(cr1); list.add(cr2);
			break;
		case "artifact_firesphere":
			Map<ArtifactStat, Double> fs1 = new EnumMap<>(ArtifactStat.class);
			fs1.put(ArtifactStat.REGEN, 5D);
		    Map<ArtifactStat, Double> fs2 = new EnumMap<>(ArtifactStat.class);
		    fs2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
		    list.add(fs1); list.add(fs2);
			break;
		case "artifact_compass":
			Map<ArtifactStat, Double> comp1 = new EnumMap<>(ArtifactStat.class);
			comp1.put(ArtifactStat.MAX_HEALTH, 0.5D);
		    Map<ArtifactStat, Double> comp2 = new EnumMap<>(ArtifactStat.class);
		    comp2.put(ArtifactStat.THORNS, 5D);
		    list.add(comp1); list.add(comp2);
			break;
		case "artifact_ezh":
			Map<ArtifactStat, Double> ez1 = new EnumMap<>(ArtifactStat.class);
			ez1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> ez2 = new EnumMap<>(ArtifactStat.class);
			ez2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			list.add(ez1); list.add(ez2);
			break;
		// LUCK and MOB_LOOT here are not in this name's base map, which lists RAD, COLD and
		// THORNS.
		case "artifact_chickengod":
			Map<ArtifactStat, Double> cg1 = new EnumMap<>(ArtifactStat.class);
			cg1.put(ArtifactStat.LUCK, 5D);
		    Map<ArtifactStat, Double> cg2 = new EnumMap<>(ArtifactStat.class);
		    cg2.put(ArtifactStat.MOB_LOOT, 5D);
		    list.add(cg1); list.add(cg2);
			break;
		case "artifact_atom":
			Map<ArtifactStat, Double> at1 = new EnumMap<>(ArtifactStat.class);
			at1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			Map<ArtifactStat, Double> at2 = new EnumMap<>(ArtifactStat.class);
			at2.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
			list.add(at1); list.add(at2);
			break;
		// One of the three-option names. MOB_LOOT 15 at index 2 is larger than the LUCK and HASTE
		// values of 10 at indexes 0 and 1.
		case "artifact_monolit":
			Map<ArtifactStat, Double> mon1 = new EnumMap<>(ArtifactStat.class);
			mon1.put(ArtifactStat.LUCK, 10D);
		    Map<ArtifactStat, Double> mon2 = new EnumMap<>(ArtifactStat.class);
		    mon2.put(ArtifactStat.HASTE, 10D);
		    Map<ArtifactStat, Double> mon3 = new EnumMap<>(ArtifactStat.class);
		    mon3.put(ArtifactStat.MOB_LOOT, 15D);
		    list.add(mon1); list.add(mon2); list.add(mon3);
			break;
		case "artifact_moonlight":
			Map<ArtifactStat, Double> mo1 = new EnumMap<>(ArtifactStat.class);
			mo1.put(ArtifactStat.ATTACK_SPEED, 10D);
			Map<ArtifactStat, Double> mo2 = new EnumMap<>(ArtifactStat.class);
			mo2.put(ArtifactStat.MOVE_SPEED_PERCENT, 10D);
			list.add(mo1); list.add(mo2);
			break;
		case "artifact_nightstar":
			Map<ArtifactStat, Double> nst1 = new EnumMap<>(ArtifactStat.class);
			nst1.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
			Map<ArtifactStat, Double> nst2 = new EnumMap<>(ArtifactStat.class);
			nst2.put(ArtifactStat.HASTE, 10D);
			list.add(nst1); list.add(nst2);
			break;
		case "artifact_polyhedron":
			Map<ArtifactStat, Double> pl1 = new EnumMap<>(ArtifactStat.class);
			pl1.put(ArtifactStat.ATTACK_SPEED, 10D);
			Map<ArtifactStat, Double> pl2 = new EnumMap<>(ArtifactStat.class);
			pl2.put(ArtifactStat.HASTE, 15D);
			list.add(pl1); list.add(pl2);
			break;
		case "artifact_soul":
			Map<ArtifactStat, Double> sl1 = new EnumMap<>(ArtifactStat.class);
			sl1.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
		    Map<ArtifactStat, Double> sl2 = new EnumMap<>(ArtifactStat.class);
		    sl2.put(ArtifactStat.HASTE, 10D);
		    list.add(sl1); list.add(sl2);
			break;
		case "artifact_stoneflower":
			Map<ArtifactStat, Double> sf1 = new EnumMap<>(ArtifactStat.class);
			sf1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 1D);
		    Map<ArtifactStat, Double> sf2 = new EnumMap<>(ArtifactStat.class);
		    sf2.put(ArtifactStat.FALL_RES, 10D);
		    list.add(sf1); list.add(sf2);
			break;
		// This name has bonus options but no base case, so getArtifactBaseProperties returns an
		// empty map for it.
		case "artifact_stormeye":
			Map<ArtifactStat, Double> se1 = new EnumMap<>(ArtifactStat.class);
			se1.put(ArtifactStat.LUCK, 10D);
		    Map<ArtifactStat, Double> se2 = new EnumMap<>(ArtifactStat.class);
		    se2.put(ArtifactStat.MOB_LOOT, 15D);
		    list.add(se1); list.add(se2);
			break;
		case "artifact_swampjelly":
			Map<ArtifactStat, Double> sw1 = new EnumMap<>(ArtifactStat.class);
			sw1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 8D);
			Map<ArtifactStat, Double> sw2 = new EnumMap<>(ArtifactStat.class);
			sw2.put(ArtifactStat.FALL_RES, 5D);
			list.add(sw1); list.add(sw2);
			break;
		case "artifact_twistedwheel":
			Map<ArtifactStat, Double> tw1 = new EnumMap<>(ArtifactStat.class);
			tw1.put(ArtifactStat.ARMOR_PERCENT, 5D);
		    Map<ArtifactStat, Double> tw2 = new EnumMap<>(ArtifactStat.class);
		    tw2.put(ArtifactStat.ARMOR, 1D);
		    list.add(tw1); list.add(tw2);
			break;
		// Three options: index 0 KNOCKBACK_RESISTANCE 0.5, index 1 MAX_HEALTH_PERCENT 5, index 2
		// MOVE_SPEED_PERCENT 3.
		case "artifact_whirlwind":
			Map<ArtifactStat, Double> wh1 = new EnumMap<>(ArtifactStat.class);
			wh1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 0.5D);
		    Map<ArtifactStat, Double> wh2 = new EnumMap<>(ArtifactStat.class);
		    wh2.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
		    Map<ArtifactStat, Double> wh3 = new EnumMap<>(ArtifactStat.class);
		    wh3.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D);
		    list.add(wh1); list.add(wh2); list.add(wh3);
			break;
		case "artifact_shard":
			Map<ArtifactStat, Double> sh1 = new EnumMap<>(ArtifactStat.class);
			sh1.put(ArtifactStat.REGEN, 10D);
		    Map<ArtifactStat, Double> sh2 = new EnumMap<>(ArtifactStat.class);
		    sh2.put(ArtifactStat.ARMOR_PERCENT, 15D);
		    list.add(sh1); list.add(sh2);
			break;
		case "artifact_snowflake":
			Map<ArtifactStat, Double> sn1 = new EnumMap<>(ArtifactStat.class);
			sn1.put(ArtifactStat.ATTACK_SPEED, 10D);
		    Map<ArtifactStat, Double> sn2 = new EnumMap<>(ArtifactStat.class);
		    sn2.put(ArtifactStat.HASTE, 15D);
		    list.add(sn1); list.add(sn2);
			break;
		case "artifact_spring":
			Map<ArtifactStat, Double> sp1 = new EnumMap<>(ArtifactStat.class);
			sp1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 1D);
		    Map<ArtifactStat, Double> sp2 = new EnumMap<>(ArtifactStat.class);
		    sp2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
		    list.add(sp1); list.add(sp2);
			break;
		// Case labels in this part use underscores, such as "artifact_stone_blood" and later
		// "artifact_crystal_black", and must be matched character for character by the caller.
		case "artifact_stone_blood":
			Map<ArtifactStat, Double> sb1 = new EnumMap<>(ArtifactStat.class);
			sb1.put(ArtifactStat.HASTE, 5D);
		    Map<ArtifactStat, Double> sb2 = new EnumMap<>(ArtifactStat.class);
		    sb2.put(ArtifactStat.MOVE_SPEED_PERCENT, 3D);
		    list.add(sb1); list.add(sb2);
			break;
		case "artifact_thorn":
			Map<ArtifactStat, Double> th1 = new EnumMap<>(ArtifactStat.class);
			th1.put(ArtifactStat.THORNS, 5D);
		    Map<ArtifactStat, Double> th2 = new EnumMap<>(ArtifactStat.class);
		    th2.put(ArtifactStat.ATTACK_SPEED, 5D);
		    list.add(th1); list.add(th2);
			break;
		case "artifact_twist":
			Map<ArtifactStat, Double> tt1 = new EnumMap<>(ArtifactStat.class);
			tt1.put(ArtifactStat.RAD, -0.5D);
		    Map<ArtifactStat, Double> tt2 = new EnumMap<>(ArtifactStat.class);
		    tt2.put(ArtifactStat.ARMOR, 1D);
		    list.add(tt1); list.add(tt2);
			break;
		// ARMOR_PERCENT 15 and flat ARMOR 3 are the highest values of those two stats among the
		// two-option names here.
		case "artifact_void":
			Map<ArtifactStat, Double> v1 = new EnumMap<>(ArtifactStat.class);
			v1.put(ArtifactStat.ARMOR_PERCENT, 15D);
		    Map<ArtifactStat, Double> v2 = new EnumMap<>(ArtifactStat.class);
		    v2.put(ArtifactStat.ARMOR, 3D);
		    list.add(v1); list.add(v2);
			break;
		case "artifact_blue_beads":
			Map<ArtifactStat, Double> bb3 = new EnumMap<>(ArtifactStat.class);
			bb3.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 10D);
		    Map<ArtifactStat, Double> bb4 = new EnumMap<>(ArtifactStat.class);
		    bb4.put(ArtifactStat.DAMAGE_PERCENT, 5D);
		    list.add(bb3); list.add(bb4);
			break;
		case "artifact_chain":
			Map<ArtifactStat, Double> ch1 = new EnumMap<>(ArtifactStat.class);
			ch1.put(ArtifactStat.ARMOR, 1D);
		    Map<ArtifactStat, Double> ch2 = new EnumMap<>(ArtifactStat.class);
		    ch2.put(ArtifactStat.HASTE, 7.5D);
		    list.add(ch1); list.add(ch2);
			break;
		case "artifact_coil":
			Map<ArtifactStat, Double> cl1 = new EnumMap<>(ArtifactStat.class);
			cl1.put(ArtifactStat.COLD, -1D);
		    Map<ArtifactStat, Double> cl2 = new EnumMap<>(ArtifactStat.class);
		    cl2.put(ArtifactStat.FIRE_RES, 15D);
		    list.add(cl1); list.add(cl2);
			break;
		case "artifact_crystal_black":
			Map<ArtifactStat, Double> cb1 = new EnumMap<>(ArtifactStat.class);
			cb1.put(ArtifactStat.ARMOR, 0.5D);
		    Map<ArtifactStat, Double> cb2 = new EnumMap<>(ArtifactStat.class);
		    cb2.put(ArtifactStat.MOB_LOOT, 10D);
		    list.add(cb1); list.add(cb2);
			break;
		case "artifact_crystal_brown":
			Map<ArtifactStat, Double> cbr1 = new EnumMap<>(ArtifactStat.class);
			cbr1.put(ArtifactStat.RAD, -0.5D);
		    Map<ArtifactStat, Double> cbr2 = new EnumMap<>(ArtifactStat.class);
		    cbr2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 2D);
		    list.add(cbr1); list.add(cbr2);
			break;
		case "artifact_crystal_gradient":
			Map<ArtifactStat, Double> cg31 = new EnumMap<>(ArtifactStat.class);
			cg31.put(ArtifactStat.MAX_HEALTH_PERCENT, 2.5D);
		    Map<ArtifactStat, Double> cg32 = new EnumMap<>(ArtifactStat.class);
		    cg32.put(ArtifactStat.BIO, -1.2D);
		    list.add(cg31); list.add(cg32);
			break;
		case "artifact_crystal_green":
			Map<ArtifactStat, Double> cgr1 = new EnumMap<>(ArtifactStat.class);
			cgr1.put(ArtifactStat.ARMOR_PERCENT, 5D);
		    Map<ArtifactStat, Double> cgr2 = new EnumMap<>(ArtifactStat.class);
		    cgr2.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
		    list.add(cgr1); list.add(cgr2);
			break;
		case "artifact_distortion":
			Map<ArtifactStat, Double> ds1 = new EnumMap<>(ArtifactStat.class);
			ds1.put(ArtifactStat.LUCK, 7.5D);
		    Map<ArtifactStat, Double> ds2 = new EnumMap<>(ArtifactStat.class);
		    ds2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 7.5D);
		    list.add(ds1); list.add(ds2);
			break;
		case "artifact_drop":
			Map<ArtifactStat, Double> dr1 = new EnumMap<>(ArtifactStat.class);
			dr1.put(ArtifactStat.LUCK, 15D);
		    Map<ArtifactStat, Double> dr2 = new EnumMap<>(ArtifactStat.class);
		    dr2.put(ArtifactStat.ATTACK_SPEED, 5D);
		    list.add(dr1); list.add(dr2);
			break;
		case "artifact_ezh_steel":
			Map<ArtifactStat, Double> ezs1 = new EnumMap<>(ArtifactStat.class);
			ezs1.put(ArtifactStat.ARMOR_PERCENT, 7.5D);
		    Map<ArtifactStat, Double> ezs2 = new EnumMap<>(ArtifactStat.class);
		    ezs2.put(ArtifactStat.MOVE_SPEED_PERCENT, 7.5D);
		    list.add(ezs1); list.add(ezs2);
			break;
		case "artifact_firebird":
			Map<ArtifactStat, Double> fb1 = new EnumMap<>(ArtifactStat.class);
			fb1.put(ArtifactStat.MAX_HEALTH_PERCENT, 3D);
		    Map<ArtifactStat, Double> fb2 = new EnumMap<>(ArtifactStat.class);
		    fb2.put(ArtifactStat.MOB_LOOT, 5D);
		    list.add(fb1); list.add(fb2);
			break;
		case "artifact_foil":
			Map<ArtifactStat, Double> fo1 = new EnumMap<>(ArtifactStat.class);
			fo1.put(ArtifactStat.FALL_RES, 10D);
		    Map<ArtifactStat, Double> fo2 = new EnumMap<>(ArtifactStat.class);
		    fo2.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 5D);
		    list.add(fo1); list.add(fo2);
			break;
		case "artifact_lizard_eye":
			Map<ArtifactStat, Double> le1 = new EnumMap<>(ArtifactStat.class);
			le1.put(ArtifactStat.TERM, -0.7D);
		    Map<ArtifactStat, Double> le2 = new EnumMap<>(ArtifactStat.class);
		    le2.put(ArtifactStat.DAMAGE, 0.5D);
		    list.add(le1); list.add(le2);
			break;
		case "artifact_mirror":
			Map<ArtifactStat, Double> mi1 = new EnumMap<>(ArtifactStat.class);
			mi1.put(ArtifactStat.ATTACK_SPEED, 10D);
		    Map<ArtifactStat, Double> mi2 = new EnumMap<>(ArtifactStat.class);
		    mi2.put(ArtifactStat.MOVE_SPEED_PERCENT, 15D);
		    list.add(mi1); list.add(mi2);
			break;
		case "artifact_scale":
			Map<ArtifactStat, Double> sc1 = new EnumMap<>(ArtifactStat.class);
			sc1.put(ArtifactStat.REGEN, 15D);
		    Map<ArtifactStat, Double> sc2 = new EnumMap<>(ArtifactStat.class);
		    sc2.put(ArtifactStat.BIO, -1D);
		    list.add(sc1); list.add(sc2);
			break;
		case "artifact_slug":
			Map<ArtifactStat, Double> sl3 = new EnumMap<>(ArtifactStat.class);
			sl3.put(ArtifactStat.ATTACK_SPEED, 5D);
		    Map<ArtifactStat, Double> sl4 = new EnumMap<>(ArtifactStat.class);
		    sl4.put(ArtifactStat.ARMOR_PERCENT, 5D);
		    list.add(sl3); list.add(sl4);
			break;
		case "artifact_snail":
			Map<ArtifactStat, Double> sn3 = new EnumMap<>(ArtifactStat.class);
			sn3.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10D);
		    Map<ArtifactStat, Double> sn4 = new EnumMap<>(ArtifactStat.class);
		    sn4.put(ArtifactStat.ARMOR_PERCENT, 10D);
		    list.add(sn3); list.add(sn4);
			break;
		// HUNGER_RESTORE 100 appears only in this option, in either method.
		case "artifact_oasis":
			Map<ArtifactStat, Double> o1 = new EnumMap<>(ArtifactStat.class);
			o1.put(ArtifactStat.HUNGER_RESTORE, 100D);
		    Map<ArtifactStat, Double> o2 = new EnumMap<>(ArtifactStat.class);
		    o2.put(ArtifactStat.MOVE_SPEED_PERCENT, 10D);
		    list.add(o1); list.add(o2);
			break;
		case "artifact_frostball":
			Map<ArtifactStat, Double> fb3 = new EnumMap<>(ArtifactStat.class);
			fb3.put(ArtifactStat.THORNS, 10D);
		    Map<ArtifactStat, Double> fb4 = new EnumMap<>(ArtifactStat.class);
		    fb4.put(ArtifactStat.DAMAGE_RESIST_PERCENT, 15D);
		    list.add(fb3); list.add(fb4);
			break;
		case "artifact_glass":
			Map<ArtifactStat, Double> gl1 = new EnumMap<>(ArtifactStat.class);
			gl1.put(ArtifactStat.HASTE, 10D);
		    Map<ArtifactStat, Double> gl2 = new EnumMap<>(ArtifactStat.class);
		    gl2.put(ArtifactStat.DAMAGE, 0.5D);
		    list.add(gl1); list.add(gl2);
			break;
		case "artifact_goldfish":
			Map<ArtifactStat, Double> g1 = new EnumMap<>(ArtifactStat.class);
			g1.put(ArtifactStat.MAX_HEALTH_PERCENT, 4D);
		    Map<ArtifactStat, Double> g2 = new EnumMap<>(ArtifactStat.class);
		    g2.put(ArtifactStat.ARMOR, 1D);
		    list.add(g1); list.add(g2);
			break;
		case "artifact_gravi":
			Map<ArtifactStat, Double> gv1 = new EnumMap<>(ArtifactStat.class);
			gv1.put(ArtifactStat.ARMOR, 0.5D);
		    Map<ArtifactStat, Double> gv2 = new EnumMap<>(ArtifactStat.class);
		    gv2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 5D);
		    list.add(gv1); list.add(gv2);
			break;
		case "artifact_helium":
			Map<ArtifactStat, Double> h3 = new EnumMap<>(ArtifactStat.class);
			h3.put(ArtifactStat.HASTE, 10D);
		    Map<ArtifactStat, Double> h4 = new EnumMap<>(ArtifactStat.class);
		    h4.put(ArtifactStat.KNOCKBACK_RESISTANCE, 10D);
		    list.add(h3); list.add(h4);
			break;
		case "artifact_jellyfish":
			Map<ArtifactStat, Double> j1 = new EnumMap<>(ArtifactStat.class);
			j1.put(ArtifactStat.ARMOR_PERCENT, 8D);
		    Map<ArtifactStat, Double> j2 = new EnumMap<>(ArtifactStat.class);
		    j2.put(ArtifactStat.FALL_RES, 15D);
		    list.add(j1); list.add(j2);
			break;
		case "artifact_kelvin":
			Map<ArtifactStat, Double> k1 = new EnumMap<>(ArtifactStat.class);
			k1.put(ArtifactStat.BIO, -0.5D);
		    Map<ArtifactStat, Double> k2 = new EnumMap<>(ArtifactStat.class);
		    k2.put(ArtifactStat.FIRE_RES, 10D);
		    list.add(k1); list.add(k2);
			break;
		case "artifact_meatchunk":
			Map<ArtifactStat, Double> m3 = new EnumMap<>(ArtifactStat.class);
			m3.put(ArtifactStat.TERM, -1D);
		    Map<ArtifactStat, Double> m4 = new EnumMap<>(ArtifactStat.class);
		    m4.put(ArtifactStat.ARMOR_PERCENT, 10D);
		    list.add(m3); list.add(m4);
			break;
		case "artifact_modifiedsarcophagus":
			Map<ArtifactStat, Double> md1 = new EnumMap<>(ArtifactStat.class);
			md1.put(ArtifactStat.ATTACK_SPEED, 10D);
		    Map<ArtifactStat, Double> md2 = new EnumMap<>(ArtifactStat.class);
		    md2.put(ArtifactStat.MOB_LOOT, 15D);
		    list.add(md1); list.add(md2);
			break;
		// Three maps with the same 23 stats and values, except that rub1 also holds IMMORTALITY
		// 120, giving it 24 entries. Choosing index 0 therefore yields one more stat than index 1
		// or 2. Each map is a separate object, so a change to one literal needs the matching edit
		// in the other two if they are meant to stay alike.
		case "artifact_rubik":
			Map<ArtifactStat, Double> rub1 = new EnumMap<>(ArtifactStat.class);
			rub1.put(ArtifactStat.ARMOR, 0.5D);
			rub1.put(ArtifactStat.ARMOR_PERCENT, 5D);
			rub1.put(ArtifactStat.ATTACK_SPEED, 5D);
			rub1.put(ArtifactStat.BIO, -0.5D);
			rub1.put(ArtifactStat.COLD, -0.5D);
			rub1.put(ArtifactStat.DAMAGE, 0.5D);
			rub1.put(ArtifactStat.DAMAGE_PERCENT, 5D);
			rub1.put(ArtifactStat.FALL_RES, 5D);
			rub1.put(ArtifactStat.FIRE_RES, 5D);
			rub1.put(ArtifactStat.HASTE, 5D);
			// Only the first rubik map puts IMMORTALITY; rub2 and rub3 skip it.
			rub1.put(ArtifactStat.IMMORTALITY, 120D);
			rub1.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10D);
			rub1.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3D);
			rub1.put(ArtifactStat.LUCK, 10D);
			rub1.put(ArtifactStat.MAX_HEALTH, 0.5D);
			rub1.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
			rub1.put(ArtifactStat.MOB_LOOT, 10D);
			rub1.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			rub1.put(ArtifactStat.PSI, -0.5D);
			rub1.put(ArtifactStat.RAD, -0.5D);
			rub1.put(ArtifactStat.REGEN, 5D);
			rub1.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
			rub1.put(ArtifactStat.TERM, -0.5D);
			rub1.put(ArtifactStat.THORNS, 5D);
			// Begins the second copy of the stat set, built as its own map instead of sharing
			// rub1.
			Map<ArtifactStat, Double> rub2 = new EnumMap<>(ArtifactStat.class);
			rub2.put(ArtifactStat.ARMOR, 0.5D);
			rub2.put(ArtifactStat.ARMOR_PERCENT, 5D);
			rub2.put(ArtifactStat.ATTACK_SPEED, 5D);
			rub2.put(ArtifactStat.BIO, -0.5D);
			rub2.put(ArtifactStat.COLD, -0.5D);
			rub2.put(ArtifactStat.DAMAGE, 0.5D);
			rub2.put(ArtifactStat.DAMAGE_PERCENT, 5D);
			rub2.put(ArtifactStat.FALL_RES, 5D);
			rub2.put(ArtifactStat.FIRE_RES, 5D);
			rub2.put(ArtifactStat.HASTE, 5D);
			rub2.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10D);
			rub2.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3D);
			rub2.put(ArtifactStat.LUCK, 10D);
			rub2.put(ArtifactStat.MAX_HEALTH, 0.5D);
			rub2.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
			rub2.put(ArtifactStat.MOB_LOOT, 10D);
			rub2.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			rub2.put(ArtifactStat.PSI, -0.5D);
			rub2.put(ArtifactStat.RAD, -0.5D);
			rub2.put(ArtifactStat.REGEN, 5D);
			rub2.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
			rub2.put(ArtifactStat.TERM, -0.5D);
			rub2.put(ArtifactStat.THORNS, 5D);
			// Third copy, again without IMMORTALITY, so index 1 and index 2 are interchangeable by
			// content.
			Map<ArtifactStat, Double> rub3 = new EnumMap<>(ArtifactStat.class);
			rub3.put(ArtifactStat.ARMOR, 0.5D);
			rub3.put(ArtifactStat.ARMOR_PERCENT, 5D);
			rub3.put(ArtifactStat.ATTACK_SPEED, 5D);
			rub3.put(ArtifactStat.BIO, -0.5D);
			rub3.put(ArtifactStat.COLD, -0.5D);
			rub3.put(ArtifactStat.DAMAGE, 0.5D);
			rub3.put(ArtifactStat.DAMAGE_PERCENT, 5D);
			rub3.put(ArtifactStat.FALL_RES, 5D);
			rub3.put(ArtifactStat.FIRE_RES, 5D);
			rub3.put(ArtifactStat.HASTE, 5D);
			rub3.put(ArtifactStat.JUMP_HEIGHT_PERCENT, 10D);
			rub3.put(ArtifactStat.KNOCKBACK_RESISTANCE, 3D);
			rub3.put(ArtifactStat.LUCK, 10D);
			rub3.put(ArtifactStat.MAX_HEALTH, 0.5D);
			rub3.put(ArtifactStat.MAX_HEALTH_PERCENT, 5D);
			rub3.put(ArtifactStat.MOB_LOOT, 10D);
			rub3.put(ArtifactStat.MOVE_SPEED_PERCENT, 5D);
			rub3.put(ArtifactStat.PSI, -0.5D);
			rub3.put(ArtifactStat.RAD, -0.5D);
			rub3.put(ArtifactStat.REGEN, 5D);
			rub3.put(ArtifactStat.REGEN_AMOUNT, 0.3D);
			rub3.put(ArtifactStat.TERM, -0.5D);
			rub3.put(ArtifactStat.THORNS, 5D);
		    list.add(rub1); list.add(rub2); list.add(rub3);
		    break;
			// Any other name gets an empty list, e.g. "artifact_stoneblood" written without the
			// underscore. A caller that indexes into the result must check its size first.
			default:
			break;
		}
		// The list is never null.
		return list;
	}

	/**
	 * Forge calls this handler during item registration only if this class has been registered on
	 * the event bus.
	 */
	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> e) {
		// Registers one new container instance, created here, and none of the items collected in
		// ITEMS.
		e.getRegistry().registerAll(
			new ItemArtifactContainerBerloga6u()
		);
	}

	/**
	 * Adds the item to both lists, ITEMS first, so every artifact's position in ITEMS comes after
	 * every item added before it. It returns its argument so a field initializer can register and
	 * store the item in one expression. It relies on ITEMS and ARTIFACTS already being built,
	 * which holds only because both are declared above every call.
	 */
	private static Item regArtifact(Item item) {
		ITEMS.add(item);
		ARTIFACTS.add(item);
		return item;
	}
}
