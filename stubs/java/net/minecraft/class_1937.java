// Stand-in for Minecraft's World: flat, solid below y=64 unless a block is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("the_nether"));
    public boolean field_9236;
    public final class_5321<class_1937> key;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(class_5321<class_1937> key) { this.key = key; }
    public class_5321<class_1937> method_27983() { return key; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.y() < 64 ? class_2246.field_10340 : class_2246.field_10124).state);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s at %.1f %.1f %.1f%n", sound.id(), x, y, z);
    }

    /**
     * Only prints; unlike Minecraft, the entity is never added to the world.
     */
    public boolean method_8649(class_1297 entity) {
        System.out.printf("spawned %s at %.1f %.1f %.1f%s%n", entity.name.getString(), entity.x, entity.y, entity.z,
                entity instanceof class_1538 l && l.cosmetic ? " (cosmetic)" : "");
        return true;
    }
}
