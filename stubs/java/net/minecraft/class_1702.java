// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float field_7753 = 5;

    public int method_7586() { return foodLevel; }
    public float method_7589() { return field_7753; }
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }
    public void setSaturation(float saturation) { field_7753 = saturation; }
}
