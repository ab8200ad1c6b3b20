// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    public final class_1661 inventory = new class_1661();
    public final class_1702 hunger = new class_1702();

    public class_1657(class_1937 world) { super(world); }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hunger; }
    /**
     * Hand ignored, slot 0 returned; Minecraft reads the selected slot or offhand.
     */
    public class_1799 method_5998(class_1268 hand) { return inventory.main[0]; }
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + name.getString() + ": " + message.getString());
    }
}
