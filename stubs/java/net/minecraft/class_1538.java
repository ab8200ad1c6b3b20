// Stand-in for Minecraft's LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 {
    public boolean cosmetic;

    public class_1538(class_1937 world) { super(world); name = class_2561.method_43470("lightning"); }
    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }
}
