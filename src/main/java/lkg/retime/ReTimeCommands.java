/*
 * Builds the timerewind command tree, gated by source.method_9259(2), with three branches. save
 * snapshots every online player through PlayerSnapshotManager.takeSnapshots. rewind applies one of
 * the caller's own stored snapshots. reset sets a named player's max health and health to 20 and
 * takes them out of spectator mode. Every branch reports through the command source and returns 1
 * whether or not the rewind found a snapshot.
 */
package lkg.retime;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class ReTimeCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("timerewind")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("save")
                        .executes(context -> {
                            // Goes through the same isSafe check as automatic rounds, so players
                            // who fail it are skipped even on a manual save.
                            PlayerSnapshotManager.takeSnapshots(context.getSource().method_9211());
                            context.getSource().method_9226(() -> class_2561.method_43470("§6[Time Rewind] §aManual snapshot taken for all players!"), true);
                            return 1;
                        }))
                .then(class_2170.method_9247("rewind")
                        .then(class_2170.method_9244("slot", IntegerArgumentType.integer(0, 2))
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    int slot = IntegerArgumentType.getInteger(context, "slot");
                                    if (PlayerSnapshotManager.rewindPlayer(player, slot)) {
                                        context.getSource().method_9226(() -> class_2561.method_43470("§6[Time Rewind] §eRewound to slot " + slot + "!"), false);
                                    } else {
                                        context.getSource().method_9213(class_2561.method_43470("§6[Time Rewind] §cSlot " + slot + " not available!"));
                                    }
                                    return 1;
                                }))
                        .executes(context -> {
                            // With no slot argument, rewind uses slot 0, the newest snapshot.
                            class_3222 player = context.getSource().method_9207();
                            if (PlayerSnapshotManager.rewindPlayer(player, 0)) {
                                context.getSource().method_9226(() -> class_2561.method_43470("§6[Time Rewind] §eRewound to latest state!"), false);
                            } else {
                                context.getSource().method_9213(class_2561.method_43470("§6[Time Rewind] §cNo snapshot available!"));
                            }
                            return 1;
                        }))
                .then(class_2170.method_9247("reset")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(context -> {
                                    class_3222 target = class_2186.method_9315(context, "player");
                                    
                                    // Reset hearts to 20.0 (10 hearts)
                                    target.method_5996(class_5134.field_23716).method_6192(20.0);
                                    target.method_6033(20.0f);
                                    
                                    // Reset game mode if in spectator
                                    if (target.field_13974.method_14257() == class_1934.field_9219) {
                                        target.method_7336(class_1934.field_9215);
                                    }

                                    context.getSource().method_9226(() -> class_2561.method_43470("§6[Time Rewind] §aReset hearts for " + target.method_5477().getString()), true);
                                    target.method_7353(class_2561.method_43470("§aหัวใจของคุณได้รับการฟื้นฟูโดยผู้ดูแลระบบ!"), false);
                                    return 1;
                                }))));
    }
}
