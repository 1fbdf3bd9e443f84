/*
 * Defines the shared item logic for artifacts, whose stack metadata encodes either an unidentified
 * state (0) or a rolled rarity (ordinal + 1), and whose NBT holds a level and, from level 5, one
 * stored bonus. Base stats and bonus choices come from ArtifactConfig, with the constructor's maps
 * as fallbacks, and the bonus mode is re-read from config on every call. Right-clicking an
 * unidentified stack rolls a rarity and swaps in a level-0 identified stack. Each inventory tick
 * then lets ensureBonusInitialized write the level-5 bonus once. Tooltips either preview every
 * rarity's values or list the effective stats that ArtifactUpgrades computes.
 */
package com.solvinix.treasuresmod.items.artefacts;

import com.solvinix.treasuresmod.config.ArtifactConfig;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bazė visiems artefaktams (NBT + statai + parinkčių sistema).
 */
public abstract class ItemArtifactBase extends Item implements IHasModel, IArtifact {

    /**
     * Config key for every lookup, and the registry and translation name passed in the
     * constructor.
     */
    protected final String artifactName;
    /**
     * Fallback maps handed to ArtifactConfig; the config's own values win when present.
     */
    private final Map<ArtifactStat, Double> defaultBaseProperties;
    /**
     * SIMPLE-mode variants, of which a stack keeps only an index into whatever list the config
     * currently returns.
     */
    private final List<Map<ArtifactStat, Double>> defaultBonusOptions;
    /**
     * GROUP_RANDOM pools; one non-zero stat is drawn from each group.
     */
    private final List<Map<ArtifactStat, Double>> defaultBonusGroups;
    /**
     * Only seeds the config entry; the live mode always comes from getBonusMode.
     */
    private final ArtifactConfig.BonusMode defaultBonusMode;
    /**
     * Metadata of an unidentified artifact; identified stacks use rarity ordinal + 1, so meta 1 is
     * the first rarity.
     */
    public static final int META_UNIDENTIFIED = 0;

    // Konstruktorius be grupių
    public ItemArtifactBase(String name, Map<ArtifactStat, Double> defaultBaseProperties,
                            List<Map<ArtifactStat, Double>> defaultBonusOptions) {
        // Uses no groups and SIMPLE mode, so only the bonus option list matters for such
        // artifacts.
        this(name, defaultBaseProperties, defaultBonusOptions, Collections.emptyList(), ArtifactConfig.BonusMode.SIMPLE);
    }

    // Konstruktorius su grupėmis
    public ItemArtifactBase(String name, Map<ArtifactStat, Double> defaultBaseProperties,
                            List<Map<ArtifactStat, Double>> defaultBonusOptions,
                            List<Map<ArtifactStat, Double>> defaultBonusGroups) {
        // Groups are kept, but the default mode stays SIMPLE, so they take effect only if the
        // config switches this artifact to GROUP_RANDOM.
        this(name, defaultBaseProperties, defaultBonusOptions, defaultBonusGroups, ArtifactConfig.BonusMode.SIMPLE);
    }

    // Pilnas konstruktorius
    public ItemArtifactBase(String name, Map<ArtifactStat, Double> defaultBaseProperties,
                            List<Map<ArtifactStat, Double>> defaultBonusOptions,
                            List<Map<ArtifactStat, Double>> defaultBonusGroups,
                            ArtifactConfig.BonusMode defaultBonusMode) {
        setRegistryName("treasuresmod", name);
        func_77655_b(name);
        func_77637_a(Main.ARTIFACT_TAB);
        func_77625_d(1);
        func_77627_a(true);
        this.artifactName = name;
        this.defaultBaseProperties = defaultBaseProperties;
        this.defaultBonusOptions = defaultBonusOptions;
        this.defaultBonusGroups = defaultBonusGroups;
        this.defaultBonusMode = defaultBonusMode;
        // Creates the config entry before any getter reads it, using the default mode passed here.
        ArtifactConfig.ensureArtifactEntry(name, defaultBonusMode);
    }

    private ArtifactConfig.BonusMode getBonusMode() {
        return ArtifactConfig.getBonusMode(this.artifactName);
    }

    @Override
    public List<Map<ArtifactStat, Double>> getBonusGroups() {
        return ArtifactConfig.getBonusGroups(this.artifactName, this.defaultBonusGroups);
    }

    @Override
    public boolean isGroupRandomMode() {
        return getBonusMode() == ArtifactConfig.BonusMode.GROUP_RANDOM;
    }

    /**
     * Builds one bonus map by taking a random non-zero stat from each group. For example, the
     * group {A:2, B:0, C:5} gives candidates A and C, nextInt(2) picks one, and its value is
     * copied.
     */
    private Map<ArtifactStat, Double> generateGroupBonus(Random rand, List<Map<ArtifactStat, Double>> groups) {
        Map<ArtifactStat, Double> bonus = new EnumMap<>(ArtifactStat.class);

        // If two groups draw the same stat, the later group's value overwrites the earlier one
        // instead of adding to it.
        for (Map<ArtifactStat, Double> group : groups) {
            // Rasti visus non-zero status grupėje
            List<ArtifactStat> available = new ArrayList<>();
            for (Map.Entry<ArtifactStat, Double> e : group.entrySet()) {
                if (e.getValue() != 0.0) {
                    available.add(e.getKey());
                }
            }

            // A group that is empty or all zeros adds nothing rather than failing on nextInt(0).
            if (available.isEmpty()) continue;

            // Parinkti vieną atsitiktinį statą iš grupės
            ArtifactStat chosen = available.get(rand.nextInt(available.size()));
            bonus.put(chosen, group.get(chosen));
        }

        return bonus;
    }

    @Override
    public ArtifactProperties getBaseProperties(ItemStack stack) {
        ArtifactProperties props = new ArtifactProperties();
        Map<ArtifactStat, Double> configProps = ArtifactConfig.getBaseProperties(this.artifactName, this.defaultBaseProperties);
        // Copies the config map into a fresh ArtifactProperties, so callers never alter the config
        // map through the result. In this class the stack is not consulted.
        configProps.forEach(props::add);
        return props;
    }

    @Override
    public Map<ArtifactStat, Double> getLevel5Bonus(ItemStack stack) {
        ArtifactConfig.BonusMode mode = getBonusMode();

        // The two modes store different NBT: GROUP_RANDOM keeps the full rolled map, while SIMPLE
        // keeps only an index into the option list.
        if (mode == ArtifactConfig.BonusMode.GROUP_RANDOM) {
            // RANDOM režimas - grąžinam BONUS_PROPERTIES iš NBT
            if (ArtifactNBT.hasBonusProperties(stack)) {
                return ArtifactNBT.getBonusProperties(stack);
            }
            // Jei dar neinicializuota, grąžinam tuščią - tai priklausys nuo ensureBonusInitialized
            return Collections.emptyMap();
        } else {
            // SIMPLE režimas - grąžinam konkretų variantą
            List<Map<ArtifactStat, Double>> bonusOptions = ArtifactConfig.getBonusOptions(this.artifactName, this.defaultBonusOptions);
            if (bonusOptions.isEmpty()) {
                return Collections.emptyMap();
            }
            int index = ArtifactNBT.getBonusIndex(stack, bonusOptions.size());
            // The stored index can fall outside the list if the config later shrinks the options;
            // an empty map is then returned instead of throwing.
            if (index >= 0 && index < bonusOptions.size()) {
                return bonusOptions.get(index);
            }
            return Collections.emptyMap();
        }
    }

    @Override
    public List<Map<ArtifactStat, Double>> getAllBonusOptions(ItemStack stack) {
        ArtifactConfig.BonusMode mode = getBonusMode();

        if (mode == ArtifactConfig.BonusMode.GROUP_RANDOM) {
            // getAllBonusOptions grąžina VIENĄ eilutę, jei ji NEtuščia
            Map<ArtifactStat, Double> bonus = getLevel5Bonus(stack);
            // The stored map is wrapped as a one-item list so callers see the same shape as in
            // SIMPLE mode.
            if (bonus != null && !bonus.isEmpty()) {
                return Collections.singletonList(bonus);
            }
            return Collections.emptyList();
        } else {
            // SIMPLE režimas - grąžinam visas parinktis iš config
            return ArtifactConfig.getBonusOptions(this.artifactName, this.defaultBonusOptions);
        }
    }

    /** Priverstinai priskiria level5 bonusą, jei dar nėra. */
    public void ensureBonusInitialized(ItemStack stack, World world, @Nullable EntityPlayer player) {
        // Returns at once when the world's field_72995_K flag is set, so bonus rolls happen only
        // on the other side. The tooltip call below passes its client world and therefore may
        // write nothing.
        if (world.field_72995_K) return;

        int level = ArtifactNBT.getLevel(stack);
        // Below level 5 nothing is rolled; once written, the has-checks below keep the bonus from
        // being rerolled on later ticks.
        if (level < 5) return;

        ArtifactConfig.BonusMode mode = getBonusMode();

        if (mode == ArtifactConfig.BonusMode.GROUP_RANDOM) {
            // RANDOM režimas - sugeneruojam BONUS_PROPERTIES pagal grupes
            if (!ArtifactNBT.hasBonusProperties(stack)) {
                List<Map<ArtifactStat, Double>> groups = getBonusGroups();

                // With no groups configured, no map is stored, so the stack keeps getting checked
                // on every tick.
                if (!groups.isEmpty()) {
                    Map<ArtifactStat, Double> bonus = generateGroupBonus(new Random(), groups);
                    ArtifactNBT.setBonusProperties(stack, bonus);
                    markDirty(player, stack);
                }
            }
        } else {
            // SIMPLE režimas - sugeneruojam BONUS_INDEX
            List<Map<ArtifactStat, Double>> bonusOptions = ArtifactConfig.getBonusOptions(this.artifactName, this.defaultBonusOptions);
            if (bonusOptions.isEmpty()) return;

            if (!ArtifactNBT.hasBonusIndex(stack)) {
                // Picks a uniform index, for example 0–2 when there are three options.
                // getLevel5Bonus later reads it back against the current list size.
                int index = new Random().nextInt(bonusOptions.size());
                ArtifactNBT.setBonusIndex(stack, index);
                markDirty(player, stack);
            }
        }
    }

    /**
     * Runs after the stack's NBT changes so the player's inventory and open container notice the
     * change. With a null player, as on the tooltip path, it does nothing.
     */
    private void markDirty(@Nullable EntityPlayer player, ItemStack stack) {
        if (player != null) {
            player.field_71071_by.func_70296_d();
            if (player.field_71070_bA != null) player.field_71070_bA.func_75142_b();
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof EntityPlayer) {
            ensureBonusInitialized(stack, world, (EntityPlayer) entity);
        }
    }

    public boolean isUnidentified(ItemStack stack) {
        return stack.func_77960_j() == META_UNIDENTIFIED;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // Unidentified stacks hide their real name behind a shared gray label. Identified ones are
        // tinted with their rarity colour.
        if (isUnidentified(stack)) {
            String name = I18n.func_74838_a("item.unidentified_artifact.name");
            return TextFormatting.GRAY + name + TextFormatting.RESET;
        }
        ArtifactRarity rarity = getArtifactRarity(stack);
        return rarity.color + super.func_77653_i(stack) + TextFormatting.RESET;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;
        // Fills the creative tab with the unidentified form plus one stack per rarity, at meta 1
        // to N.
        items.add(new ItemStack(this, 1, META_UNIDENTIFIED));
        for (int i = 0; i < ArtifactRarity.values().length; i++) {
            items.add(new ItemStack(this, 1, i + 1));
        }
    }

    @Override
    public ArtifactRarity getArtifactRarity(ItemStack stack) {
        int meta = stack.func_77960_j();
        if (isUnidentified(stack)) return ArtifactRarity.COMMON;
        // Undoes the +1 offset; for example, meta 3 asks fromMeta for index 2.
        return ArtifactRarity.fromMeta(meta - 1);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // UNCOMMON maps to itself; SPECIAL, RARE and every later tier map to RARE; everything
        // else maps to COMMON.
        switch (getArtifactRarity(stack)) {
            case UNCOMMON: return EnumRarity.UNCOMMON;
            case RARE:
            case SPECIAL:
            case EXCEPTIONAL:
            case LEGENDARY:
            case UNIQUE: return EnumRarity.RARE;
            case COMMON:
            default: return EnumRarity.COMMON;
        }
    }

    private ArtifactProperties getBasePropertiesForRarity(ArtifactRarity rarity) {
        // Builds a throwaway stack of that rarity only to call getBaseProperties.
        return getBaseProperties(new ItemStack(this, 1, rarity.ordinal() + 1));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

        if (isUnidentified(stack)) {
            tooltip.add(TextFormatting.DARK_GRAY + net.minecraft.client.resources.I18n.func_135052_a("artifact.unknown_lvl"));
            tooltip.add(TextFormatting.DARK_GRAY + net.minecraft.client.resources.I18n.func_135052_a("artifact.unknown_quality"));

            // For each stat, the loop collects its scaled value for every rarity. If all values
            // match, one value is shown; otherwise they are joined with " | " in rarity order.
            for (ArtifactStat stat : ArtifactStat.values()) {
                double firstVal = 0;
                boolean firstSet = false;
                boolean allEqual = true;
                StringBuilder sb = new StringBuilder();
                boolean hasNonZero = false;

                for (int i = 0; i < ArtifactRarity.values().length; i++) {
                    ArtifactRarity rarity = ArtifactRarity.values()[i];
                    // The base values come from getBaseProperties, and scaledPositive applies each
                    // rarity's own positive scale, which is where the rarities' values can differ.
                    double val = getBasePropertiesForRarity(rarity)
                            .scaledPositive(rarity.getPositiveScale())
                            .get(stat);

                    if (!firstSet) { firstVal = val; firstSet = true; }
                    else if (val != firstVal) { allEqual = false; }

                    if (val != 0) hasNonZero = true;

                    TextFormatting color = stat.getColor(val);
                    sb.append(color).append(stat.formatValue(val)).append(TextFormatting.RESET);
                    if (i < ArtifactRarity.values().length - 1)
                        sb.append(TextFormatting.GRAY).append(" | ").append(TextFormatting.RESET);
                }

                // A stat that is zero for every rarity is left out of the preview.
                if (hasNonZero) {
                    String label = net.minecraft.client.resources.I18n.func_135052_a(stat.getTranslationKey());
                    if (allEqual) {
                        TextFormatting color = stat.getColor(firstVal);
                        tooltip.add(color + stat.formatValue(firstVal) + " " + label + TextFormatting.RESET);
                    } else {
                        // The label colour follows the first rarity's value, while each number
                        // keeps its own colour.
                        double valForColor = getBasePropertiesForRarity(ArtifactRarity.values()[0])
                                .scaledPositive(ArtifactRarity.values()[0].getPositiveScale())
                                .get(stat);
                        TextFormatting color = stat.getColor(valForColor);
                        tooltip.add(sb.toString() + " " + color + label + TextFormatting.RESET);
                    }
                }
            }
            return;
        }

        ArtifactRarity rarity = getArtifactRarity(stack);
        int lvl = ArtifactNBT.getLevel(stack);

        tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("artifact.level") + ": "
                + TextFormatting.AQUA + lvl + TextFormatting.RESET);

        // The bonus roll is attempted before the effective stats are read, so a level-5 bonus that
        // has been stored shows at once.
        if (lvl == 5 && worldIn != null) {
            ensureBonusInitialized(stack, worldIn, null);
        }

        ArtifactProperties eff = ArtifactUpgrades.effectiveFor(stack, this);
        tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("artifact.quality") + ": "
                + rarity.color + rarity.getDisplayNameLocalized() + TextFormatting.RESET);

        for (Map.Entry<ArtifactStat, Double> e : eff.all().entrySet()) {
            // Zero totals are hidden so that only stats with an effect are listed.
            if (e.getValue() != 0.0d) {
                tooltip.add(formatStatLine(e.getKey(), e.getValue()) + TextFormatting.RESET);
            }
        }
    }

    private String formatStatLine(ArtifactStat stat, double val) {
        String label = I18n.func_74838_a("stat." + stat.name().toLowerCase());
        // For these stats a lower value is better, so a negative value shows green and a positive
        // one red. Other stats show green at zero or above.
        boolean negativeEffect = (stat == ArtifactStat.COLD || stat == ArtifactStat.TERM || stat == ArtifactStat.BIO || stat == ArtifactStat.RAD || stat == ArtifactStat.PSI);
        TextFormatting color = negativeEffect ? (val < 0 ? TextFormatting.GREEN : TextFormatting.RED)
                : (val >= 0 ? TextFormatting.GREEN : TextFormatting.RED);

        // The listed stats, and any name ending in _PERCENT, get a percent sign. For example, 2.5
        // becomes "+2.5% label", and other stats show as "+2.5 label".
        if (stat.name().endsWith("_PERCENT") || stat == ArtifactStat.MOVE_SPEED_PERCENT || stat == ArtifactStat.DAMAGE_RESIST_PERCENT
                || stat == ArtifactStat.ATTACK_SPEED || stat == ArtifactStat.JUMP_HEIGHT_PERCENT || stat == ArtifactStat.HASTE
                || stat == ArtifactStat.THORNS || stat == ArtifactStat.LUCK || stat == ArtifactStat.MOB_LOOT || stat == ArtifactStat.REGEN) {
            return color + String.format("%+.1f%% %s", val, label);
        }
        return color + String.format("%+.1f %s", val, label);
    }

    /**
     * Maps each running total of rarity chances to its rarity. For example, chances 60, 30 and 10
     * give keys 60, 90 and 100.
     */
    private NavigableMap<Double, ArtifactRarity> getRarityMap() {
        TreeMap<Double, ArtifactRarity> map = new TreeMap<>();
        double cumulative = 0;
        for (ArtifactRarity rarity : ArtifactRarity.values()) {
            cumulative += rarity.getChance();
            // Rarities with zero chance get no key, so they can never be rolled, and they do not
            // shift the running total.
            if (rarity.getChance() > 0) map.put(cumulative, rarity);
        }
        return map;
    }

    private ArtifactRarity getRandomRarity(Random rand) {
        NavigableMap<Double, ArtifactRarity> rarityMap = getRarityMap();
        double roll = rand.nextDouble() * 100;
        // The roll lies in [0, 100). ceilingEntry returns the first key at or above it, so with
        // keys 60/90/100 a roll of 75 gives the second rarity.
        return rarityMap.ceilingEntry(roll).getValue();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.field_72995_K && isUnidentified(stack)) {
            ArtifactRarity rarity = getRandomRarity(world.field_73012_v);
            // The new stack carries the rolled rarity in its metadata and starts at level 0, so it
            // holds no bonus until it reaches level 5.
            ItemStack newArtifact = new ItemStack(this, 1, rarity.ordinal() + 1);
            ArtifactNBT.setLevel(newArtifact, 0);
            player.func_184611_a(hand, newArtifact);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.5F, 1.0F);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void registerModels() {}
}
