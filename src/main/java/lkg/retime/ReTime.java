/*
 * Connects the mod to server events at startup: it loads configuration, then registers an item-use
 * handler, the timerewind commands, join and disconnect hooks, a start-of-tick hook and a death
 * hook. Join queues a player for a first snapshot and disconnect clears their history, while the
 * tick hook drives PlayerSnapshotManager's schedule and draws particles. The item handler and
 * death handler together move the max-health attribute: using the matched item adds 2 while it is
 * below 20, and each death removes 2 and rewinds to the newest snapshot. A death at a max of 2 or
 * less instead ends in spectator mode, and a death with no snapshot lowers the max and then lets
 * the death go ahead.
 */
package lkg.retime;

import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5903;
import net.minecraft.class_5904;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReTime implements ModInitializer {
    public static final String MOD_ID = "retime";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Identifier in the MOD_ID namespace for the sound played when a death is turned into a
     * rewind.
     */
    public static final class_2960 RE_SOUND_ID = new class_2960(MOD_ID, "re");
    public static final class_3414 RE_SOUND_EVENT = class_3414.method_47908(RE_SOUND_ID);

    private static final Random RANDOM = new Random();

    @Override
    public void onInitialize() {
        ConfigManager.load();

        // Acts only when world.field_9236 is false, the held stack matches class_1802.field_8288
        // and max health is below 20. In that case it consumes one item, adds 2 to both max and
        // current health and returns the method_22427 result. For example, a max of 16 becomes 18,
        // while at 20 nothing changes and the method_22430 result is returned with the stack
        // untouched.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (!world.field_9236 && player.method_5998(hand).method_31574(class_1802.field_8288)) {
                double maxHealth = player.method_26826(class_5134.field_23716);
                if (maxHealth < 20.0) {
                    player.method_5996(class_5134.field_23716).method_6192(maxHealth + 2.0);
                    player.method_5998(hand).method_7934(1);
                    player.method_6033((float) (player.method_6032() + 2.0));
                    
                    ((class_3218) world).method_14199(
                            class_2398.field_11220,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            20, 0.5, 0.5, 0.5, 0.1
                    );
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.0f, 1.2f);
                    
                    player.method_7353(class_2561.method_43471("message.retime.totem.use"), true);
                    return class_1271.method_22427(player.method_5998(hand));
                }
            }
            return class_1271.method_22430(player.method_5998(hand));
        });

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ReTimeCommands.register(dispatcher);
        });

        // Handle Player Join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // No snapshot is taken here; the UUID is queued and PlayerSnapshotManager.tick
            // captures it once isSafe accepts the player.
            LOGGER.info("Player {} joined, waiting for safe state to take initial snapshot.", handler.field_14140.method_5477().getString());
            PlayerSnapshotManager.markForInitialSnapshot(handler.field_14140);
        });

        // Handle Player Disconnect
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            LOGGER.info("Player {} left, clearing rewind history.", handler.field_14140.method_5477().getString());
            PlayerSnapshotManager.clearHistory(handler.field_14140.method_5667());
        });

        // Timer and Particle Loop
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Runs at the start of every server tick, so the snapshot schedule advances before the
            // particle pass.
            PlayerSnapshotManager.tick(server);

            // Handle low health particles
            for (class_3222 player : server.method_3760().method_14571()) {
                double maxHealth = player.method_6063();
                // With a 10% chance per tick, a player whose max is 10 or less gets on average two
                // particles a second at 20 ticks per second. Each particle is placed up to 1 block
                // off horizontally and 0 to 2 blocks above the player.
                if (maxHealth <= 10.0f && RANDOM.nextFloat() < 0.1f) {
                    // Sparse particles
                    ((class_3218) player.method_37908()).method_14199(
                            class_2398.field_11214,
                            player.method_23317() + (RANDOM.nextDouble() - 0.5) * 2.0,
                            player.method_23318() + RANDOM.nextDouble() * 2.0,
                            player.method_23321() + (RANDOM.nextDouble() - 0.5) * 2.0,
                            1, 0, 0, 0, 0.0
                    );
                }
            }
        });

        // Handle Death
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            // Returning false cancels the death and returning true lets it go ahead; entities
            // other than class_3222 always fall through to true.
            if (entity instanceof class_3222 player) {
                double currentMaxHealth = player.method_26826(class_5134.field_23716);
                
                // Game Over if only 1 heart (2.0) left
                if (currentMaxHealth <= 2.0) {
                    LOGGER.info("Player {} died at 1 heart. Permanent death.", player.method_5477().getString());
                    
                    // Strike Lightning
                    class_1538 lightning = class_1299.field_6112.method_5883(player.method_51469());
                    if (lightning != null) {
                        lightning.method_29495(player.method_19538());
                        lightning.method_29498(true);
                        player.method_51469().method_8649(lightning);
                    }

                    // Show game over title
                    player.field_13987.method_14364(new class_5904(class_2561.method_43471("message.retime.gameover.title")));
                    player.field_13987.method_14364(new class_5903(class_2561.method_43471("message.retime.gameover.subtitle")));

                    // Switch to spectator mode on game over
                    player.method_7336(class_1934.field_9219);
                    player.method_6033(2.0f);
                    return false;
                }

                // Lose a heart (2.0 HP)
                double newMaxHealth = currentMaxHealth - 2.0;
                player.method_5996(class_5134.field_23716).method_6192(newMaxHealth);

                // Rewind if possible
                if (PlayerSnapshotManager.rewindPlayer(player)) {
                    LOGGER.info("Player {} died, lost a heart, triggering rewind!", player.method_5477().getString());
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            RE_SOUND_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                    
                    // nextInt(10) + 1 gives 1 to 10, picking one of the keys
                    // message.retime.rewind.1 through message.retime.rewind.10.
                    int randomIdx = RANDOM.nextInt(10) + 1;
                    player.method_7353(class_2561.method_43471("message.retime.rewind." + randomIdx), true);
                    
                    // Set after the rewind so the player comes back at the new full max, replacing
                    // the health stored in the snapshot.
                    player.method_6033((float) newMaxHealth);
                    return false;
                }
            }
            return true;
        });

        LOGGER.info("Time Rewind (Random Interval & Stealth Edition) initialized!");
    }
}
