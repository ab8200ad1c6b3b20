// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch, field_6017;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround = true, onFire, inLava, swimming;
    public int air = 300;
    public UUID uuid = UUID.randomUUID();
    public class_2561 name = class_2561.method_43470("entity");

    public class_1297(class_1937 world) { this.world = world; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    /**
     * Only sets the three fields; Minecraft's setPosition also moves the bounding box.
     */
    public void method_29495(class_243 pos) { x = pos.field_1352; y = pos.field_1351; z = pos.field_1350; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return name; }
    public boolean method_5771() { return inLava; }
    public boolean method_5809() { return onFire; }
    public boolean method_5681() { return swimming; }
    public class_243 method_18798() { return velocity; }
    public boolean method_24828() { return onGround; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public int method_5669() { return air; }
    public int method_5748() { return 300; }
}
