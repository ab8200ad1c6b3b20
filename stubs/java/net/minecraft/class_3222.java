// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);
    public final class_3225 field_13974 = new class_3225();
    public int permissionLevel;

    public class_3222(MinecraftServer server, String name) {
        super(server.method_3847(class_1937.field_25179));
        field_13995 = server;
        this.name = class_2561.method_43470(name);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        x = 0.5; y = 64; z = 0.5;
    }

    public class_3218 method_51469() { return (class_3218) world; }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public boolean method_7336(class_1934 mode) {
        if (field_13974.mode == mode) return false;
        field_13974.mode = mode;
        System.out.println(name.getString() + " game mode: " + mode.id);
        return true;
    }

    @Override
    protected void die() {
        super.die();
        // Respawns the player at once at the overworld spawn with full health, while Minecraft
        // leaves a dead player in place until the client asks to respawn.
        method_14251(field_13995.method_3847(class_1937.field_25179), 0.5, 64, 0.5, 0, 0);
        method_6033(method_6063());
    }
}
