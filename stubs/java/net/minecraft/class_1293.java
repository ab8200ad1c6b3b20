// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    public final String id;
    public int duration;
    public final int amplifier;

    public class_1293(String id, int duration, int amplifier) { this.id = id; this.duration = duration; this.amplifier = amplifier; }
    public class_1293(class_1293 other) { this(other.id, other.duration, other.amplifier); }
    @Override public String toString() { return id + " " + duration + " " + amplifier; }
}
