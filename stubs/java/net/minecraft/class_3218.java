// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(class_5321<class_1937> key) { super(key); }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Prints the particle instead of sending it and returns count, where Minecraft returns how
        // many players it reached.
        System.out.printf("particle %s x%d at %.2f %.2f %.2f%n", particle.id(), count, x, y, z);
        return count;
    }
}
