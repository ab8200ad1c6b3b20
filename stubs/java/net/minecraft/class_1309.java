// Stand-in for Minecraft's LivingEntity: health in 0..max, damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health = 20;
    public boolean fallFlying;
    public final Map<class_1320, class_1324> attributes = new HashMap<>();
    public final List<class_1293> effects = new ArrayList<>();

    public class_1309(class_1937 world) { super(world); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26826(class_5134.field_23716); }
    public double method_26826(class_1320 attribute) { return method_5996(attribute).value; }
    public class_1324 method_5996(class_1320 attribute) { return attributes.computeIfAbsent(attribute, a -> new class_1324(a.base())); }
    public Collection<class_1293> method_6026() { return effects; }
    /**
     * Appends without merging; Minecraft merges with an existing instance of the same effect.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public boolean method_6128() { return fallFlying; }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    /** Damage: at 0 health Fabric's ALLOW_DEATH is asked, and the entity dies only when it allows. */
    public boolean method_5643(class_1282 source, float amount) {
        method_6033(health - amount);
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) die();
        // Returns true for any input, with none of Minecraft's invulnerability or armor handling.
        return true;
    }

    protected void die() { System.out.println(name.getString() + " died"); }
}
