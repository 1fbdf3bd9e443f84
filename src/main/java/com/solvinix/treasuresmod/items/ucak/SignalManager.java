/*
 * Tracks each player's signal countdown, pending lock and box spawn time in static maps keyed by
 * UUID, and is driven by tick, which counts a player's timer down and at zero activates the signal
 * and sends two packets. startPending freezes the countdown until resolvePending or a timeout
 * restarts it. The recorded spawn times, set here or by SignalSpawner, let an old signal box be
 * removed after a configured number of minutes.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.config.SignalConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SignalManager {

    /**
     * Remaining ticks per player; with no entry, the next tick starts a fresh countdown.
     */
    private static final Map<UUID, Integer> signalTimers = new HashMap<>();
    private static final Random rand = new Random();
    private static final Set<UUID> pending = new HashSet<>();
    private static final Map<UUID, Long> lockUntil = new HashMap<>();
    public static final Map<UUID, Long> boxSpawnTime = new HashMap<>();

    public static void tick(EntityPlayerMP player) {
        UUID uuid = player.func_110124_au();

        // The timeout check runs first, so a lock that expires this tick lets the countdown resume
        // in the same call.
        checkPendingTimeout(player);
        checkAndRemoveOldBoxes(player);
        if (pending.contains(uuid)) return;

        // A fresh timer is stored without being decremented; after firing, the counter restarts,
        // so signals repeat every interval unless startPending freezes it.
        int time = signalTimers.containsKey(uuid)
                ? signalTimers.get(uuid) - 1
                : getNewTimer();

        if (time <= 0) {
            signalTimers.put(uuid, getNewTimer());
            EventSignal.activateSignalFor(uuid);
            ModNetworkHandler.INSTANCE.sendTo(new PacketSignalReady(true), player);
            ModNetworkHandler.INSTANCE.sendTo(new PacketSignalBoxAvailable(), player);
        } else {
            signalTimers.put(uuid, time);
        }
    }

    // Config times are in seconds; the timer counts ticks. A maxTime below minTime counts as
    // minTime.
    private static int getNewTimer() {
        int minTime = SignalConfig.minTime;
        int maxTime = Math.max(minTime, SignalConfig.maxTime);
        // Example: minTime 30 and maxTime 60 give 20 * (30 + 0..30), so 600 to 1200 ticks.
        return 20 * (minTime + rand.nextInt(maxTime - minTime + 1));
    }

    public static boolean isPending(UUID uuid) {
        return pending.contains(uuid);
    }

    public static void startPending(EntityPlayerMP player) {
        UUID u = player.func_110124_au();
        pending.add(u);
        long now = player.func_71121_q().func_82737_E();
        // pendingDelay is in minutes: 5 gives 20 * 60 * 5 = 6000 ticks.
        long delayTicks = 20L * 60L * SignalConfig.pendingDelay;
        lockUntil.put(u, now + delayTicks);

        // This overwrites any spawn time SignalSpawner stored, so the removal clock counts from
        // the start of pending.
        setBoxSpawnTime(u, now);
    }

    public static void setBoxSpawnTime(UUID playerId, long time) {
        boxSpawnTime.put(playerId, time);
    }

    public static void resolvePending(EntityPlayerMP player) {
        UUID u = player.func_110124_au();
        pending.remove(u);
        lockUntil.remove(u);
        boxSpawnTime.remove(u);
        // The box position kept by SignalSpawner is left in place.
        signalTimers.put(u, getNewTimer());
    }

    private static void checkPendingTimeout(EntityPlayerMP player) {
        UUID u = player.func_110124_au();
        if (!pending.contains(u)) return;

        Long until = lockUntil.get(u);
        long now = player.func_71121_q().func_82737_E();

        // Timing out ends the lock; the box keeps its own removal clock.
        if (until != null && now >= until) {
            pending.remove(u);
            lockUntil.remove(u);
            signalTimers.put(u, getNewTimer());
        }
    }

    public static void checkAndRemoveOldBoxes(EntityPlayerMP player) {
        if (SignalConfig.signalBoxRemovalTime <= 0) return;

        UUID uuid = player.func_110124_au();
        Long spawnTime = boxSpawnTime.get(uuid);

        if (spawnTime == null) return;

        long currentTime = player.func_71121_q().func_82737_E();
        // signalBoxRemovalTime is in minutes; 10 removes the box 12000 ticks after spawnTime.
        long removalTime = spawnTime + (20L * 60L * SignalConfig.signalBoxRemovalTime);

        if (currentTime >= removalTime) {
            BlockPos pos = SignalSpawner.signalPosPerPlayer.get(uuid);
            if (pos != null) {
                World world = player.func_130014_f_();
                // Only a block that is still the signal box is cleared, but the stored position is
                // dropped either way.
                if (!world.field_72995_K && world.func_180495_p(pos).func_177230_c() == InitBlocks.SIGNAL_BOX) {
                    world.func_175698_g(pos);
                }
                SignalSpawner.signalPosPerPlayer.remove(uuid);
            }
            boxSpawnTime.remove(uuid);
        }
    }
}
