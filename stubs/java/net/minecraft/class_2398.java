// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11220 = new class_2400("totem_of_undying"), field_11214 = new class_2400("field_11214");
}
