// Stand-in for Minecraft's GlUniform.
package net.minecraft;

public class class_284 {
    public float value;

    public class_284(float value) { this.value = value; }
    public void method_1251(float value) { this.value = value; }
}
