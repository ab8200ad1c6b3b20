// Stand-in for Minecraft's PostEffectPass.
package net.minecraft;

public record class_283(String name, class_280 program) {
    public class_280 method_1295() { return program; }
}
