/*
 * Generates, stores and saves the shop's buy and sell offers. generateStock builds candidate pools
 * from the config strings in ShopConfig and, for buying, from weighted random artifacts, then
 * trims each pool to a random slot count. checkAndUpdateStock reruns it once the configured
 * interval has passed since lastUpdateGameTime. updateItemStock deducts stock from an entry, and
 * writeToNBT/readFromNBT persist both lists together with that time.
 */
package com.solvinix.treasuresmod.blocks.shop;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.config.ShopConfig;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.artefacts.ArtifactRarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ShopWorldData {
    /**
     * Both lists are returned as-is by the getters, so callers see and can change the live offers
     * until the next regeneration clears them.
     */
    private List<ShopItem> buyItems;
    private List<ShopItem> sellItems;
    /**
     * Game time of the last generation; the refresh interval and the countdown are both measured
     * from it.
     */
    private long lastUpdateGameTime;
    
    /**
     * Every artifact the shop can offer. The config allow-list is filtered against it, and it is
     * the fallback pool when that list is empty or matches nothing.
     */
    private static final Item[] ALL_ARTIFACTS_ARRAY = {
        InitItems.ARTIFACT_CATALYST, InitItems.ARTIFACT_ATOM, InitItems.ARTIFACT_BEADS,
        InitItems.ARTIFACT_EZH, InitItems.ARTIFACT_STONEFLOWER, InitItems.ARTIFACT_POLYHEDRON,
        InitItems.ARTIFACT_COMPASS, InitItems.ARTIFACT_BUBBLE, InitItems.ARTIFACT_FIREBIRD,
        InitItems.ARTIFACT_FIREFLY, InitItems.ARTIFACT_NIGHTSTAR, InitItems.ARTIFACT_OASIS,
        InitItems.ARTIFACT_ANOMALOUSPLANT, InitItems.ARTIFACT_BATTERY, InitItems.ARTIFACT_BENGALFIRE,
        InitItems.ARTIFACT_CRYSTAL, InitItems.ARTIFACT_DUMMY, InitItems.ARTIFACT_EYE,
        InitItems.ARTIFACT_FIRESPHERE, InitItems.ARTIFACT_FLAME, InitItems.ARTIFACT_FLASH,
        InitItems.ARTIFACT_FLESHEATER, InitItems.ARTIFACT_GOLDFISH, InitItems.ARTIFACT_GRAVI,
        InitItems.ARTIFACT_HELIUM, InitItems.ARTIFACT_JELLYFISH, InitItems.ARTIFACT_MEATCHUNK,
        InitItems.ARTIFACT_MODIFIEDSARCOPHAGUS, InitItems.ARTIFACT_MONOLIT, InitItems.ARTIFACT_MOONLIGHT,
        InitItems.ARTIFACT_SOUL, InitItems.ARTIFACT_SWAMPJELLY, InitItems.ARTIFACT_TWISTEDWHEEL,
        InitItems.ARTIFACT_WHIRLWIND, InitItems.ARTIFACT_FROST, InitItems.ARTIFACT_FROSTBALL,
        InitItems.ARTIFACT_HEEL, InitItems.ARTIFACT_CRUST, InitItems.ARTIFACT_GLASS,
        InitItems.ARTIFACT_STORMEYE, InitItems.ARTIFACT_KELVIN, InitItems.ARTIFACT_CHICKENGOD,
        InitItems.ARTIFACT_SHARD, InitItems.ARTIFACT_RUBIK, InitItems.ARTIFACT_SNOWFLAKE,
        InitItems.ARTIFACT_CRYSTALBLACK, InitItems.ARTIFACT_CRYSTALBROWN, InitItems.ARTIFACT_CRYSTALGREEN,
        InitItems.ARTIFACT_CRYSTALGRADIENT, InitItems.ARTIFACT_BLUEBEADS, InitItems.ARTIFACT_COIL,
        InitItems.ARTIFACT_CHAIN, InitItems.ARTIFACT_DISTORTION, InitItems.ARTIFACT_TWIST,
        InitItems.ARTIFACT_THORN, InitItems.ARTIFACT_VOID, InitItems.ARTIFACT_SNAIL,
        InitItems.ARTIFACT_SLUG, InitItems.ARTIFACT_SCALE, InitItems.ARTIFACT_LIZARDEYE,
        InitItems.ARTIFACT_STONEBLOOD, InitItems.ARTIFACT_SPRING, InitItems.ARTIFACT_MIRROR,
        InitItems.ARTIFACT_DROP, InitItems.ARTIFACT_FOIL, InitItems.ARTIFACT_EZHSTEEL
    };
    private static final List<Item> ALL_ARTIFACTS_LIST = Arrays.asList(ALL_ARTIFACTS_ARRAY);
    
    public ShopWorldData() {
        this.buyItems = new ArrayList<ShopItem>();
        this.sellItems = new ArrayList<ShopItem>();
    }
    
    public void initialize(long currentGameTime) {
        generateStock(currentGameTime);
    }
    
    public void checkAndUpdateStock(long currentGameTime) {
        // Both lists empty means data that was never generated or was reset, so stock is built at
        // once regardless of the interval. If the config produces no entries at all, this branch
        // regenerates on every call.
        if (buyItems.isEmpty() && sellItems.isEmpty()) {
            initialize(currentGameTime);
            return;
        }
        
        // Converts the interval at 1200 ticks per unit, which formatTicksToTime shows as one
        // minute; updateInterval 30 gives 36000 ticks.
        int updateIntervalTicks = ShopConfig.updateInterval * 1200;
        
        if (currentGameTime - lastUpdateGameTime >= updateIntervalTicks) {
            generateStock(currentGameTime);
        }
    }
    
    private void generateStock(long currentGameTime) {
        buyItems.clear();
        sellItems.clear();
        
        // A fresh unseeded Random is made on each run, so the same config gives a different shop
        // every time.
        Random rand = new Random();
        boolean enableInfinite = ShopConfig.enableInfiniteStock;
        double infiniteChance = ShopConfig.infiniteStockChance;
        
        List<ShopItem> allBuyItems = new ArrayList<ShopItem>();
        List<ShopItem> allSellItems = new ArrayList<ShopItem>();
        
        addCustomItems(ShopConfig.customBuyItems, allBuyItems, rand, enableInfinite, infiniteChance, true);
        
        // Artifacts only go into the buy pool; the sell pool comes from customSellItems alone.
        if (ShopConfig.enableArtifacts) {
            generateArtifacts(allBuyItems, rand);
        }
        
        addCustomItems(ShopConfig.customSellItems, allSellItems, rand, enableInfinite, infiniteChance, false);
        
        // Picks a slot count uniformly in [min, max]; with minBuySlots 3 and maxBuySlots 6,
        // nextInt(4) yields 3 to 6. A max below the min makes nextInt throw.
        int buySlots = ShopConfig.minBuySlots + rand.nextInt(ShopConfig.maxBuySlots - ShopConfig.minBuySlots + 1);
        int sellSlots = ShopConfig.minSellSlots + rand.nextInt(ShopConfig.maxSellSlots - ShopConfig.minSellSlots + 1);
        
        limitSlots(allBuyItems, buyItems, buySlots, rand);
        limitSlots(allSellItems, sellItems, sellSlots, rand);
        
        // Set only after both lists are filled, marking the start of the next interval.
        lastUpdateGameTime = currentGameTime;
    }
    
    /**
     * Appends to targetList without clearing it, which generateStock has already done. A pool that
     * fits is copied in config order. A larger one is shuffled as a copy and its first maxSlots
     * entries are taken, so the source order is kept.
     */
    private void limitSlots(List<ShopItem> sourceList, List<ShopItem> targetList, int maxSlots, Random rand) {
        if (sourceList.size() <= maxSlots) {
            targetList.addAll(sourceList);
        } else {
            List<ShopItem> shuffledList = new ArrayList<ShopItem>(sourceList);
            Collections.shuffle(shuffledList, rand);
            
            for (int i = 0; i < maxSlots; i++) {
                targetList.add(shuffledList.get(i));
            }
        }
    }
    
    private void generateArtifacts(List<ShopItem> targetList, Random rand) {
        // Number of artifact draws, uniform in [minArtifacts, maxArtifacts]. Draws are with
        // replacement, so one artifact can appear several times, possibly at different rarities.
        int artifactBuyCount = ShopConfig.minArtifacts + 
            rand.nextInt(ShopConfig.maxArtifacts - ShopConfig.minArtifacts + 1);
        
        List<Item> possibleArtifacts = new ArrayList<Item>();
        
        // Names that resolve to an item outside ALL_ARTIFACTS_LIST are skipped silently; only
        // unresolved names are logged.
        if (ArtifactRarityConfig.allowedArtifacts.length > 0) {
            for (String regName : ArtifactRarityConfig.allowedArtifacts) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(regName));
                if (item != null && ALL_ARTIFACTS_LIST.contains(item)) {
                    possibleArtifacts.add(item);
                } else if (item == null) {
                    System.err.println("Artifact not found: " + regName);
                }
            }
            if (possibleArtifacts.isEmpty()) {
                possibleArtifacts.addAll(ALL_ARTIFACTS_LIST);
            }
        } else {
            possibleArtifacts.addAll(ALL_ARTIFACTS_LIST);
        }
        
        // Weights come from customArtifactWeights by registry name and default to 1, so with no
        // overrides every candidate is equally likely.
        int[] weights = new int[possibleArtifacts.size()];
        int totalWeight = 0;
        
        for (int i = 0; i < possibleArtifacts.size(); i++) {
            Item item = possibleArtifacts.get(i);
            String regName = item.getRegistryName().toString();
            int weight = ArtifactRarityConfig.customArtifactWeights.getOrDefault(regName, 1);
            weights[i] = weight;
            totalWeight += weight;
        }
        
        for (int i = 0; i < artifactBuyCount; i++) {
            Item artifact;
            
            // Walks the cumulative weights until r falls below the sum. Weights 1, 3, 2 give a
            // total of 6: r = 0 picks the first, r = 1 to 3 the second, and r = 4 or 5 the third.
            // If totalWeight is 0 or less, the pick is uniform instead.
            if (totalWeight > 0) {
                int r = rand.nextInt(totalWeight);
                int sum = 0;
                int idx = 0;
                for (int j = 0; j < weights.length; j++) {
                    sum += weights[j];
                    if (r < sum) {
                        idx = j;
                        break;
                    }
                }
                artifact = possibleArtifacts.get(idx);
            } else {
                artifact = possibleArtifacts.get(rand.nextInt(possibleArtifacts.size()));
            }
            
            ArtifactRarity rarity = ArtifactRarity.getRandomRarity(rand);
            
            String regName = artifact.getRegistryName().toString();
            int[] customPrice = ArtifactRarityConfig.getCustomArtifactPrice(regName);
            
            int minPrice, maxPrice;
            
            // A custom price is added on top of the rarity's range: a custom 100-200 with a rarity
            // range of 10-20 gives 110-220.
            if (customPrice != null) {
                minPrice = customPrice[0] + rarity.getMinPrice();
                maxPrice = customPrice[1] + rarity.getMaxPrice();
                System.out.println("CUSTOM PRICE for " + regName + ": " + minPrice + "-" + maxPrice);
            } else {
                minPrice = rarity.getMinPrice();
                maxPrice = rarity.getMaxPrice();
                System.out.println("DEFAULT PRICE for " + regName + ": " + minPrice + "-" + maxPrice);
            }
            
            int price = minPrice + rand.nextInt(maxPrice - minPrice + 1);
            // Percent modifier drawn between minPriceModifier and maxPriceModifier. With -10 and
            // 20 and a nextDouble of 0.5, the factor is 1 + 5/100 = 1.05, so 100 becomes 105.
            double priceModifier = 1.0 + (ShopConfig.minPriceModifier + 
                rand.nextDouble() * (ShopConfig.maxPriceModifier - ShopConfig.minPriceModifier)) / 100.0;
            price = (int) Math.round(price * priceModifier);
            
            // Artifact stock is always finite, unlike custom items; enableInfiniteStock is not
            // consulted here.
            int stock = ShopConfig.minArtifactStock + 
                rand.nextInt(ShopConfig.maxArtifactStock - ShopConfig.minArtifactStock + 1);
            
            // The rarity's ordinal is passed as the stack's metadata. A stack whose func_77960_j()
            // is 0 is then scaled by unidentifiedArtifactPriceMultiplier after the percent
            // modifier.
            ItemStack artifactStack = new ItemStack(artifact, 1, rarity.ordinal());
            
            if (artifactStack.func_77960_j() == 0) {
                price = (int) Math.round(price * ArtifactRarityConfig.unidentifiedArtifactPriceMultiplier);
            }
            
            targetList.add(new ShopItem(artifactStack, price, stock));
        }
    }
    
    /**
     * Parses entries of the form modid:item:meta:price[:minStock:maxStock[:chance[:infinite]]].
     * For example, minecraft:diamond:0:50:1:5:0.5:false is a 50% chance of meta 0 at base price 50
     * with 1 to 5 in stock. Any entry that throws while parsing is logged and skipped without
     * affecting the rest.
     */
    private void addCustomItems(String[] customItemsList, List<ShopItem> targetList, 
            Random rand, boolean enableInfinite, double infiniteChance, boolean isBuyItems) {
        for (String itemStr : customItemsList) {
            try {
                String[] parts = itemStr.split(":");
                
                if (parts.length < 4) {
                    System.err.println("Invalid format: " + itemStr);
                    continue;
                }
                
                String modid = parts[0];
                String itemName = parts[1];
                
                // A * meta is drawn from 0 to 15.
                int meta = parts[2].equals("*") ? rand.nextInt(16) : Integer.parseInt(parts[2]);
                int basePrice = Integer.parseInt(parts[3]);
                
                int minStock = 1;
                int maxStock = 1;
                // Stock bounds are read only when both are present; with exactly five parts the
                // fifth is ignored and stock stays 1.
                if (parts.length > 5) {
                    minStock = Integer.parseInt(parts[4]);
                    maxStock = Integer.parseInt(parts[5]);
                }
                
                double chance = parts.length > 6 ? Double.parseDouble(parts[6]) : 1.0;
                boolean infinite = parts.length > 7 && Boolean.parseBoolean(parts[7]);
                
                // nextDouble is below 1, so a chance of 1.0 always keeps the entry and 0.25 keeps
                // it about a quarter of the time.
                if (rand.nextDouble() > chance) {
                    continue;
                }
                
                int price = basePrice;
                // Buy and sell entries use separate percent ranges; the arithmetic matches the
                // artifact modifier.
                if (isBuyItems) {
                    double priceModifier = 1.0 + (ShopConfig.minPriceModifier + 
                        rand.nextDouble() * (ShopConfig.maxPriceModifier - ShopConfig.minPriceModifier)) / 100.0;
                    price = (int) Math.round(price * priceModifier);
                } else {
                    double priceModifier = 1.0 + (ShopConfig.minSellPriceModifier + 
                        rand.nextDouble() * (ShopConfig.maxSellPriceModifier - ShopConfig.minSellPriceModifier)) / 100.0;
                    price = (int) Math.round(price * priceModifier);
                }
                
                int stock;
                // -1 marks unlimited stock, set either by the entry's own flag or by the global
                // enableInfiniteStock roll; otherwise stock is uniform in [minStock, maxStock].
                if (infinite) {
                    stock = -1;
                } else {
                    if (enableInfinite && rand.nextDouble() < infiniteChance) {
                        stock = -1;
                    } else {
                        stock = minStock + rand.nextInt(maxStock - minStock + 1);
                    }
                }
                
                // The item is looked up after the random draws, so unknown items still consume
                // them before being logged and dropped.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, itemName));
                if (item != null) {
                    ItemStack stack = new ItemStack(item, 1, meta);
                    targetList.add(new ShopItem(stack, price, stock));
                } else {
                    System.err.println("Item not found: " + modid + ":" + itemName);
                }
            } catch (Exception e) {
                System.err.println("Error parsing: " + itemStr);
                e.printStackTrace();
            }
        }
    }
    
    public List<ShopItem> getBuyItems() {
        return buyItems;
    }
    
    public List<ShopItem> getSellItems() {
        return sellItems;
    }
    
    /**
     * Unlimited entries (-1) always succeed unchanged. Otherwise the amount is deducted only if
     * enough remains: stock 5 with amount 3 leaves 2 and returns true, while amount 6 returns
     * false and leaves 5.
     */
    public boolean updateItemStock(ShopItem item, int amount) {
        if (item.getStock() == -1) {
            return true;
        }
        
        if (item.getStock() >= amount) {
            item.setStock(item.getStock() - amount);
            return true;
        }
        
        return false;
    }
    
    public long getTimeUntilUpdate(long currentGameTime) {
        int updateIntervalTicks = ShopConfig.updateInterval * 1200;
        
        long elapsedTime = currentGameTime - lastUpdateGameTime;
        // Clamped to 0 once overdue; an interval of 36000, a last update at 1000 and a current
        // time of 10000 give 27000.
        return Math.max(0, updateIntervalTicks - elapsedTime);
    }
    
    public String getFormattedTimeUntilUpdate(long currentGameTime) {
        long ticks = getTimeUntilUpdate(currentGameTime);
        return formatTicksToTime(ticks);
    }
    
    /**
     * Splits ticks at 20 per second into hh:mm:ss with hours unbounded; 27000 ticks are 1350
     * seconds, shown as 00:22:30.
     */
    public static String formatTicksToTime(long ticks) {
        long seconds = ticks / 20;
        
        long minutes = seconds / 60;
        long hours = minutes / 60;
        
        seconds %= 60;
        minutes %= 60;
        
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
    
    public long getLastUpdateTime() {
        return lastUpdateGameTime;
    }
    
    /**
     * Key names here must match readFromNBT; entries keep their list order.
     */
    public NBTTagCompound writeToNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74772_a("lastUpdateGameTime", lastUpdateGameTime);
        
        NBTTagList buyList = new NBTTagList();
        for (ShopItem item : buyItems) {
            buyList.func_74742_a(item.writeToNBT());
        }
        compound.func_74782_a("buyItems", buyList);
        
        NBTTagList sellList = new NBTTagList();
        for (ShopItem item : sellItems) {
            sellList.func_74742_a(item.writeToNBT());
        }
        compound.func_74782_a("sellItems", sellList);
        
        return compound;
    }
    
    public void readFromNBT(NBTTagCompound compound) {
        lastUpdateGameTime = compound.func_74763_f("lastUpdateGameTime");
        
        // Lists are cleared first so loaded entries replace, rather than append to, any generated
        // stock.
        buyItems.clear();
        NBTTagList buyList = compound.func_150295_c("buyItems", 10);
        for (int i = 0; i < buyList.func_74745_c(); i++) {
            buyItems.add(ShopItem.readFromNBT(buyList.func_150305_b(i)));
        }
        
        sellItems.clear();
        NBTTagList sellList = compound.func_150295_c("sellItems", 10);
        for (int i = 0; i < sellList.func_74745_c(); i++) {
            sellItems.add(ShopItem.readFromNBT(sellList.func_150305_b(i)));
        }
    }
}
