/*
 * Places a loot-filled signal box at a random surface spot near a player and fills its 27 slots.
 * spawnSignalBoxNear tries 12 evenly spaced directions at growing distances, then 50 random
 * points, then a spot two blocks above the player, each time handing a target to
 * findValidPlaceOnSurface and the result to placeBox. placeBox sets the block and, when its tile
 * entity is a TileEntitySignalBox, first adds guaranteed coins and then random loot into the slots
 * that are still empty. The box position is kept per player in signalPosPerPlayer, which
 * SignalManager and SignalSyncHandler read.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;
import com.solvinix.treasuresmod.config.SignalConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SignalSpawner {
    public static void onPlayerLogout(UUID playerId) {
    }

    /**
     * Last placed box per player; SignalManager removes an entry when it removes that player's
     * box.
     */
    public static final Map<UUID, BlockPos> signalPosPerPlayer = new HashMap<>();

    // Searches outward from the center for a free, replaceable spot on top of a solid surface block.
    private static BlockPos findValidPlaceOnSurface(World world, BlockPos center, int minDistFromCenter) {
        // Called with 0, this scans squares of radius 0 to 10 around the center. The first match
        // in dx, then dz order wins, so results lean toward the negative x side of the target.
        for (int r = minDistFromCenter; r <= minDistFromCenter + 10; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dz * dz < minDistFromCenter * minDistFromCenter) continue;

                    BlockPos candidate = center.func_177982_a(dx, 0, dz);
                    // func_175672_r gives the first free position above the ground, so the
                    // ground block is the one below it.
                    BlockPos solid = world.func_175672_r(candidate).func_177977_b();
                    BlockPos above = solid.func_177984_a();

                    if (!world.func_175623_d(above)) continue;

                    if (!world.func_180495_p(solid).func_185913_b()) continue;

                    // Spots within two blocks of the target on both axes are skipped, so radii 0
                    // to 2 never match and the result is at least 3 blocks off the target on one
                    // axis.
                    if (Math.abs(dx) <= 2 && Math.abs(dz) <= 2) continue;

                    if (world.func_180495_p(above).func_185904_a().func_76222_j()) {
                        return above;
                    }
                }
            }
        }
        return null;
    }

    public static BlockPos spawnSignalBoxNear(EntityPlayerMP player) {
        BlockPos origin = player.func_180425_c();
        Random rand = new Random();

        // The lower bound of 3 keeps boxes off the player's own position; a maxDistance below
        // minDistance collapses the range to minDist.
        final int minDist = Math.max(3, SignalConfig.minDistance);
        final int maxDist = Math.max(minDist, SignalConfig.maxDistance);

        World world = player.func_130014_f_();
        UUID playerId = player.func_110124_au();

        double startAngle = rand.nextDouble() * 2 * Math.PI;
        // Thirty-degree steps, so 12 directions cover the full circle from a random start angle.
        double step = Math.PI / 6.0;

        // First pass: 12 evenly spaced directions, stepping outward along each.
        for (int i = 0; i < 12; i++) {
            double angle = startAngle + i * step;

            // Each direction is sampled every 2 blocks, so minDist 10 and maxDist 20 try 10, 12,
            // ..., 20: six targets per direction, 72 in all.
            for (int dist = minDist; dist <= maxDist; dist += 2) {
                // The casts truncate toward zero: at 45 degrees and dist 10 both offsets become 7.
                int dx = (int) (Math.cos(angle) * dist);
                int dz = (int) (Math.sin(angle) * dist);

                BlockPos target = origin.func_177982_a(dx, 0, dz);
                BlockPos placePos = findValidPlaceOnSurface(world, target, 0);

                if (placePos == null) continue;

                final double horizDist = Math.hypot(
                        placePos.func_177958_n() - origin.func_177958_n(),
                        placePos.func_177952_p() - origin.func_177952_p());

                // The surface search can move the spot up to 10 blocks from the target, toward the
                // player, so the minimum distance is checked again on the real spot; the maximum
                // is not rechecked.
                if (horizDist < minDist) continue;

                if (placeBox(world, placePos, rand)) {
                    signalPosPerPlayer.put(playerId, placePos);

                    // The spawn time is taken from the same world that holds the box, which is
                    // what SignalManager's removal clock compares against.
                    SignalManager.setBoxSpawnTime(playerId, world.func_82737_E());
                    return placePos;
                }
            }
        }

        // Second pass: random positions within the allowed distance range.
        for (int attempt = 0; attempt < 50; attempt++) {
            double angle = rand.nextDouble() * 2 * Math.PI;
            // Distance is uniform over minDist..maxDist inclusive.
            int dist = minDist + rand.nextInt(maxDist - minDist + 1);

            int dx = (int) (Math.cos(angle) * dist);
            int dz = (int) (Math.sin(angle) * dist);
            BlockPos target = origin.func_177982_a(dx, 0, dz);

            BlockPos placePos = findValidPlaceOnSurface(world, target, 0);
            if (placePos == null) continue;

            double horizDist = Math.hypot(
                    placePos.func_177958_n() - origin.func_177958_n(),
                    placePos.func_177952_p() - origin.func_177952_p());
            if (horizDist < minDist) continue;

            if (placeBox(world, placePos, rand)) {
                signalPosPerPlayer.put(playerId, placePos);
                SignalManager.setBoxSpawnTime(playerId, world.func_82737_E());
                return placePos;
            }
        }

        // Last resort: two blocks above the player, accepted only if that spot is free and the
        // block below it is solid.
        BlockPos emergency = origin.func_177981_b(2);
        if (world.func_175623_d(emergency) &&
                world.func_180495_p(emergency.func_177977_b()).func_185913_b()) {
            if (placeBox(world, emergency, rand)) {
                signalPosPerPlayer.put(playerId, emergency);
                // This path stores the position but records no spawn time.
                return emergency;
            }
        }

        // Logs an error naming the player.
        System.err.println("[SignalSpawner] Не удалось установить сигнальный блок для "
                + player.func_70005_c_());
        // On failure nothing was placed and signalPosPerPlayer is unchanged.
        return null;
    }

    private static boolean placeBox(World world, BlockPos pos, Random rand) {
        // Only a replaceable block may be overwritten; otherwise nothing is placed.
        if (!world.func_180495_p(pos).func_185904_a().func_76222_j()) return false;

        world.func_180501_a(pos, InitBlocks.SIGNAL_BOX.func_176223_P(), 3);
        TileEntity te = world.func_175625_s(pos);

        // True is returned only when the placed block carries a signal box tile entity; loot is
        // added only when the world flag check passes.
        if (te instanceof TileEntitySignalBox) {
            TileEntitySignalBox tile = (TileEntitySignalBox) te;

            if (!world.field_72995_K) {
                addGuaranteedCoins(tile, rand);
                addRandomLoot(tile, rand);
            }
            return true;
        }
        return false;
    }

    public static void addGuaranteedCoins(TileEntitySignalBox tile, Random rand) {
        int coinsToAdd = SignalConfig.guaranteedCoinsMin;
        // Example: min 5 and max 10 give 5 plus 0..5, so 5 to 10 coins; a max not above min gives
        // exactly min.
        if (SignalConfig.guaranteedCoinsMax > SignalConfig.guaranteedCoinsMin) {
            coinsToAdd += rand.nextInt(SignalConfig.guaranteedCoinsMax -
                    SignalConfig.guaranteedCoinsMin + 1);
        }

        if (coinsToAdd <= 0) {
            System.out.println("[Spawner] No coins to add (guaranteedCoinsMin=" +
                    SignalConfig.guaranteedCoinsMin + ")");
            return;
        }

        int remainingCoins = coinsToAdd;
        int maxCoinsPerSlot = 64;

        while (remainingCoins > 0) {
            // Slots are picked at random and may repeat: an empty slot takes up to 64, a coin slot
            // is topped up to 64, and a slot with another item is skipped and another is drawn.
            int slot = rand.nextInt(27);

            // Example: 100 coins put 64 into the first empty slot drawn, then the remaining 36
            // into the next empty or coin slot.
            int coinsInSlot = Math.min(remainingCoins, maxCoinsPerSlot);
            ItemStack existing = tile.func_70301_a(slot);

            if (existing.func_190926_b()) {
                tile.func_70299_a(slot,
                        new ItemStack(InitItems.COINS_1, coinsInSlot));
                remainingCoins -= coinsInSlot;
            } else if (existing.func_77973_b() == InitItems.COINS_1) {
                int newCount = Math.min(
                        existing.func_190916_E() + coinsInSlot,
                        maxCoinsPerSlot);
                int addedCoins = newCount - existing.func_190916_E();
                existing.func_190920_e(newCount);
                tile.func_70299_a(slot, existing);
                remainingCoins -= addedCoins;
            }

            if (remainingCoins <= 0) break;
        }

        System.out.println("[Spawner] Added " + coinsToAdd + " coins to signal box");
    }

    public static void addRandomLoot(TileEntitySignalBox tile, Random rand) {
        if (SignalConfig.parsedLootItems == null ||
                SignalConfig.parsedLootItems.isEmpty()) {
            System.out.println("[Spawner] No loot items configured!");
            return;
        }

        int itemsToAdd = SignalConfig.minItemsPerChest;
        if (SignalConfig.maxItemsPerChest > SignalConfig.minItemsPerChest) {
            itemsToAdd += rand.nextInt(
                    SignalConfig.maxItemsPerChest - SignalConfig.minItemsPerChest + 1);
        }

        // Only slots that are empty at this point are used, so the slots filled with guaranteed
        // coins are excluded.
        List<Integer> availableSlots = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            if (tile.func_70301_a(i).func_190926_b()) {
                availableSlots.add(i);
            }
        }

        Collections.shuffle(availableSlots, rand);

        int added = 0;
        // At most itemsToAdd shuffled empty slots are filled; with fewer empty slots, only those
        // are used.
        for (int i = 0; i < Math.min(itemsToAdd, availableSlots.size()); i++) {
            int slot = availableSlots.get(i);
            if (addRandomItemToSlot(tile, slot, rand)) {
                added++;
            }

            // The extra roll goes into the same slot and lands only if that slot is still empty or
            // holds the same item; added counts first rolls only.
            if (rand.nextDouble() < SignalConfig.multiItemChance) {
                addRandomItemToSlot(tile, slot, rand);
            }
        }

        System.out.println("[Spawner] Added " + added + " random loot items");
    }

    // Picks a loot entry by cumulative chance; "empty" entries yield nothing.
    private static boolean addRandomItemToSlot(TileEntitySignalBox tile,
                                               int slot, Random rand) {
        double roll = rand.nextDouble();
        double currentChance = 0.0;

        for (SignalConfig.LootItem lootItem : SignalConfig.parsedLootItems) {
            currentChance += lootItem.chance;
            if (roll <= currentChance) {
                if ("empty".equals(lootItem.itemId)) return false;
                return addLootItemToSlot(tile, slot, lootItem, rand);
            }
        }
        return false;
    }

    private static boolean addLootItemToSlot(TileEntitySignalBox tile, int slot,
                                             SignalConfig.LootItem lootItem, Random rand) {
        try {
            int count = lootItem.minCount;
            if (lootItem.maxCount > lootItem.minCount) {
                count += rand.nextInt(lootItem.maxCount - lootItem.minCount + 1);
            }

            // Coins are placed directly from InitItems and merged into an existing coin stack; the
            // cap is taken from the item itself, not the fixed 64 used for guaranteed coins.
            if ("treasuresmod:coins_1".equals(lootItem.itemId)) {
                ItemStack existing = tile.func_70301_a(slot);

                if (existing.func_190926_b()) {
                    tile.func_70299_a(slot, new ItemStack(InitItems.COINS_1, count));
                    return true;
                } else if (existing.func_77973_b() == InitItems.COINS_1) {
                    int newCount = Math.min(existing.func_190916_E() + count, InitItems.COINS_1.func_77639_j());
                    existing.func_190920_e(newCount);
                    tile.func_70299_a(slot, existing);
                    return true;
                }
                return false;
            }

            // Item id format: modid:name[:meta]
            String[] itemParts = lootItem.itemId.split(":");
            if (itemParts.length < 2) return false;

            String modId = itemParts[0];
            String itemName = itemParts[1];
            // Example: "minecraft:wool:14" gives mod minecraft, name wool and meta 14; parts after
            // the third are ignored, and a meta that is not a number throws and is caught below.
            int meta = itemParts.length > 2 ? Integer.parseInt(itemParts[2]) : 0;

            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, itemName));
            if (item == null) {
                System.out.println("[Spawner] Unknown item: " + lootItem.itemId);
                return false;
            }

            ItemStack existing = tile.func_70301_a(slot);
            ItemStack newStack = new ItemStack(item, count, meta);

            if (existing.func_190926_b()) {
                tile.func_70299_a(slot, newStack);
                return true;
            } else if (existing.func_77973_b() == item && existing.func_77960_j() == meta) {
                int newCount = Math.min(existing.func_190916_E() + count, item.func_77639_j());
                existing.func_190920_e(newCount);
                tile.func_70299_a(slot, existing);
                return true;
            }

            return false;
        } catch (Exception e) {
            System.err.println("[Spawner] Error adding loot item: " + e.getMessage());
            return false;
        }
    }

    public static boolean hasSignal(UUID uuid) {
        return EventSignal.isSignalActive(uuid);
    }
}
