// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    public double value;

    public class_1324(double value) { this.value = value; }
    /**
     * Sets the value itself; Minecraft sets the base, then applies modifiers.
     */
    public void method_6192(double value) { this.value = value; }
}
