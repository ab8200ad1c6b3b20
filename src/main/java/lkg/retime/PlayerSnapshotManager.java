/*
 * Keeps up to three snapshots per player UUID in static maps, newest first, and decides when to
 * take them. tick, called once per server tick, first retries the pending join captures until
 * isSafe accepts each player or they leave. It then counts ticks toward a randomly drawn interval
 * and snapshots every online player when that interval is reached. Every capture goes through
 * isSafe, so a player failing any of its checks is skipped rather than recorded. rewindPlayer
 * applies a stored snapshot by index, and clearHistory drops both a player's history and any
 * pending join capture.
 */
package lkg.retime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlayerSnapshotManager {
    /**
     * Index 0 of each list is the most recent snapshot; entries are added at the front and trimmed
     * from the back.
     */
    private static final Map<UUID, LinkedList<PlayerSnapshot>> history = new HashMap<>();
    /**
     * A set, so marking the same player twice still leaves one pending entry.
     */
    private static final Set<UUID> pendingJoinSnapshots = new HashSet<>();
    private static int ticksSinceLastSnapshot = 0;
    private static final int MAX_HISTORY = 3;
    /**
     * The first automatic round comes after a fixed 6000 ticks; every later interval is redrawn in
     * tick.
     */
    private static int currentTargetTicks = 6000;
    private static final Random RANDOM = new Random();

    public static void tick(MinecraftServer server) {
        // Handle pending join snapshots
        if (!pendingJoinSnapshots.isEmpty()) {
            // Entries are removed through the iterator so the set can shrink while it is being
            // looped over.
            Iterator<UUID> it = pendingJoinSnapshots.iterator();
            while (it.hasNext()) {
                UUID uuid = it.next();
                var player = server.method_3760().method_14602(uuid);
                if (player != null) {
                    // A player that fails isSafe stays in the set and is checked again next tick,
                    // so the first capture waits as long as needed.
                    if (isSafe(player)) {
                        savePlayerSnapshot(player);
                        it.remove();
                        ReTime.LOGGER.info("Initial safe snapshot captured for {}", player.method_5477().getString());
                    }
                } else {
                    it.remove(); // Player disconnected
                }
            }
        }

        ticksSinceLastSnapshot++;
        if (ticksSinceLastSnapshot >= currentTargetTicks) {
            ticksSinceLastSnapshot = 0;
            // Random interval between 2 and 10 minutes (120s - 600s)
            currentTargetTicks = 2400 + RANDOM.nextInt(9601); 
            takeSnapshots(server);
        }
    }

    public static void markForInitialSnapshot(class_3222 player) {
        pendingJoinSnapshots.add(player.method_5667());
    }

    public static void takeSnapshots(MinecraftServer server) {
        ReTime.LOGGER.info("Taking snapshots of all online players...");
        for (class_3222 player : server.method_3760().method_14571()) {
            savePlayerSnapshot(player);
        }
    }

    /**
     * A rejected player is only logged, not queued, so their existing history stays as it is until
     * a later round accepts them.
     */
    public static void savePlayerSnapshot(class_3222 player) {
        if (!isSafe(player)) {
            ReTime.LOGGER.info("Skipping snapshot for {} - Location is dangerous!", player.method_5477().getString());
            return;
        }

        LinkedList<PlayerSnapshot> playerHistory = history.computeIfAbsent(player.method_5667(), k -> new LinkedList<>());
        playerHistory.addFirst(new PlayerSnapshot(player));
        // With MAX_HISTORY at 3, a fourth capture pushes out the oldest, so the valid slots are 0
        // to 2.
        if (playerHistory.size() > MAX_HISTORY) {
            playerHistory.removeLast();
        }
    }

    public static void clearHistory(UUID uuid) {
        history.remove(uuid);
        pendingJoinSnapshots.remove(uuid);
    }

    private static boolean isSafe(class_3222 player) {
        // Not safe in hazardous or unstable movement states
        if (player.method_5771() || player.method_5809() || player.method_5681() || player.method_6128()) {
            return false;
        }

        // Not safe if falling or in air
        if (Math.abs(player.method_18798().field_1351) > 0.1 || player.field_6017 > 0.5f) {
            return false;
        }

        // Check if vertically stable (standing on ground)
        if (!player.method_24828()) {
            return false;
        }

        // Check blocks at feet and body
        class_2338 pos = player.method_24515();
        class_1937 world = player.method_37908();
        class_2680 feetState = world.method_8320(pos);
        class_2680 legState = world.method_8320(pos.method_10084());
        
        // No solid blocks at feet/body
        if (feetState.method_26212(world, pos)) return false;
        if (legState.method_26212(world, pos.method_10084())) return false;

        // Check the feet block and the block below for hazards
        class_2680 floorState = world.method_8320(pos.method_10074());
        if (isDangerousBlock(feetState) || isDangerousBlock(floorState)) {
            return false;
        }

        // Not safe while out of breath
        if (player.method_5669() < player.method_5748()) {
             return false;
        }

        return true;
    }

    /**
     * True when the state matches any of the nine listed blocks; isSafe applies it to both the
     * feet block and the floor block.
     */
    private static boolean isDangerousBlock(class_2680 state) {
        return state.method_27852(class_2246.field_10164) || 
               state.method_27852(class_2246.field_10036) || 
               state.method_27852(class_2246.field_22089) || 
               state.method_27852(class_2246.field_10092) ||
               state.method_27852(class_2246.field_10029) ||
               state.method_27852(class_2246.field_16999) ||
               state.method_27852(class_2246.field_10606) ||
               state.method_27852(class_2246.field_17350) ||
               state.method_27852(class_2246.field_23860);
    }

    public static boolean rewindPlayer(class_3222 player) {
        // Slot 0 is the newest snapshot.
        return rewindPlayer(player, 0);
    }

    /**
     * Returns false without touching the player when there is no history or the slot is past the
     * end, e.g. slot 2 when only one snapshot exists. The snapshot stays in history after it is
     * applied, so the same slot can be used again.
     */
    public static boolean rewindPlayer(class_3222 player, int slot) {
        LinkedList<PlayerSnapshot> playerHistory = history.get(player.method_5667());
        if (playerHistory != null && slot < playerHistory.size()) {
            playerHistory.get(slot).apply(player);
            return true;
        }
        return false;
    }

    public static int getHistorySize(UUID uuid) {
        // Returns 0 for a player with no entry, such as one whose history was removed on
        // disconnect.
        return history.containsKey(uuid) ? history.get(uuid).size() : 0;
    }
}
