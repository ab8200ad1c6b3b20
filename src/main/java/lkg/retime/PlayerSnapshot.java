/*
 * Captures a player's position, facing, dimension, inventory, food values, experience, health and
 * active effects into final fields at construction, and writes them back onto a player through
 * apply. The snapshot keeps its own inventory list and its own copy of each effect, so it can be
 * applied more than once, with each apply restoring the same values.
 */
package lkg.retime;

import java.util.ArrayList;
import java.util.Collection;

import lkg.retime.mixin.FoodDataAccessor;

import net.minecraft.class_1293;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class PlayerSnapshot {
    public final class_243 position;
    public final float yaw;
    public final float pitch;
    public final class_5321<class_1937> dimension;
    public final class_2499 inventoryNbt;
    public final float health;
    public final int hunger;
    public final float saturation;
    public final int experienceLevel;
    public final float experienceProgress;
    public final Collection<class_1293> effects;

    /**
     * Reads every value from the given player at one moment. The inventory is written into a list
     * created here, so the snapshot does not share a list with the player.
     */
    public PlayerSnapshot(class_3222 player) {
        this.position = player.method_19538();
        this.yaw = player.method_36454();
        this.pitch = player.method_36455();
        this.dimension = player.method_37908().method_27983();
        this.inventoryNbt = new class_2499();
        player.method_31548().method_7384(this.inventoryNbt);
        this.health = player.method_6032();
        this.hunger = player.method_7344().method_7586();
        this.saturation = player.method_7344().method_7589();
        this.experienceLevel = player.field_7520;
        this.experienceProgress = player.field_7510;
        this.effects = new ArrayList<>();
        for (class_1293 effect : player.method_6026()) {
            // Copy each effect so later ticking does not alter the snapshot
            this.effects.add(new class_1293(effect));
        }
    }

    /**
     * Restores in a fixed order: teleport, then food, experience, inventory, effects and finally
     * health. If the saved dimension does not resolve to a world, the teleport is skipped but
     * every other value is still restored.
     */
    public void apply(class_3222 player) {
        // Move to the saved position and dimension
        class_3218 targetWorld = player.field_13995.method_3847(this.dimension);
        // A null world means the saved dimension key no longer maps to a loaded world on this
        // server.
        if (targetWorld != null) {
            player.method_14251(targetWorld, this.position.field_1352, this.position.field_1351, this.position.field_1350, this.yaw, this.pitch);
        }
        
        // Restore Status
        player.method_7344().method_7580(this.hunger);
        ((FoodDataAccessor) player.method_7344()).setSaturationLevel(this.saturation);
        player.field_7520 = this.experienceLevel;
        player.field_7510 = this.experienceProgress;

        // Restore Inventory
        player.method_31548().method_5448();
        player.method_31548().method_7397(this.inventoryNbt);
        
        // Restore Effects
        player.method_6012();
        // Effects are copied again when applied, so the stored effects stay unchanged for a later
        // rewind to the same slot.
        for (class_1293 effect : this.effects) {
            player.method_6092(new class_1293(effect));
        }

        // Restore Health last
        player.method_6033(this.health);
    }
}
