// Stand-in game host: an integrated server and one client, driven by console lines.
package standin.game;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Game {
    private static MinecraftServer server;
    private static class_310 client;
    private static class_3222 firstPlayer;

    public static void run(BufferedReader console) throws Exception {
        server = new MinecraftServer();
        server.method_3735();
        // Passes null for the registry access, which Minecraft always supplies to command
        // registration.
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, null, class_2170.class_5364.INTEGRATED);
        client = new class_310(console, Game::command);
        client.method_1514();
    }

    static void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
        // A server tick here is only this event and effects counting down; expired effects are
        // simply dropped, with none of Minecraft's movement, hunger or removal logic.
        for (class_3222 player : server.playerManager.players) player.effects.removeIf(effect -> --effect.duration <= 0);
        // The client player's max health is copied directly from the first player who joined,
        // standing in for Minecraft's server-to-client sync.
        if (firstPlayer != null) client.field_1724.method_5996(class_5134.field_23716).method_6192(firstPlayer.method_6063());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // Renders once per tick with tick delta 1, while Minecraft renders on its own frame loop
        // with a partial tick.
        client.field_1773.method_3192(1, System.nanoTime(), true);
    }

    static void command(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            class_3222 player = a.length > 1 ? server.playerManager.byName(a[1]) : null;
            switch (a[0]) {
                case "join" -> {
                    class_3222 joined = new class_3222(server, a[1]);
                    server.playerManager.players.add(joined);
                    if (firstPlayer == null) {
                        firstPlayer = joined;
                        client.field_1724 = new class_746();
                    }
                    System.out.println(a[1] + " joined");
                    // Passes null as the packet sender, which Fabric always provides to this
                    // event.
                    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joined.field_13987, null, server);
                }
                case "leave" -> {
                    ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
                    server.playerManager.players.remove(player);
                    System.out.println(a[1] + " left");
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                }
                case "op" -> player.permissionLevel = 4;
                case "cmd" -> {
                    // A line with no player name runs at permission level 4, as the server console
                    // does.
                    int level = player == null ? 4 : player.permissionLevel;
                    server.dispatcher.execute(String.join(" ", Arrays.copyOfRange(a, 2, a.length)), new class_2168(server, player, level));
                }
                case "give" -> player.inventory.main[0] = new class_1799(new class_1792(a[2]),
                        a.length > 3 ? Integer.parseInt(a[3]) : 1);
                case "use" -> System.out.println("use: " + UseItemCallback.EVENT.invoker().interact(player, player.world, class_1268.field_5808).result());
                case "hurt" -> player.method_5643(new class_1282(), Float.parseFloat(a[2]));
                case "tp" -> player.method_14251(world(a), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), player.yaw, player.pitch);
                case "block" -> world(a).blocks.put(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), class_2246.byName(a[4]).state);
                case "set" -> set(player, a[2], a[3]);
                case "effect" -> player.method_6092(new class_1293(a[2], Integer.parseInt(a[3]), Integer.parseInt(a[4])));
                case "gamemode" -> System.out.println(player.method_7336(Arrays.stream(class_1934.values()).filter(m -> m.id.equals(a[2])).findFirst().orElseThrow()));
                case "show" -> System.out.printf("%s at %s %s %s in %s rotation %s %s health %s/%s food %d saturation %s level %d progress %s air %d mode %s inventory %s effects %s%n",
                        a[1], player.x, player.y, player.z, player.world.key.id(), player.yaw, player.pitch, player.health, player.method_6063(), player.hunger.method_7586(),
                        player.hunger.method_7589(), player.field_7520, player.field_7510, player.air, player.field_13974.mode.id, player.inventory.method_7384(new class_2499()).values(), player.effects);
                case "client" -> {
                    class_279 effect = client.field_1773.postProcessor;
                    System.out.println("post effect " + (effect == null ? "none" : effect.method_1260()));
                    for (class_283 pass : effect == null ? List.<class_283>of() : effect.field_1497) {
                        class_284 saturation = pass.method_1295().method_1271("Saturation");
                        System.out.println("pass " + pass.name() + " Saturation " + (saturation == null ? "none" : saturation.value));
                    }
                }
                default -> System.out.println("unknown verb: " + a[0]);
            }
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("bad line: " + line + " (" + e + ")");
        }
    }

    private static class_3218 world(String[] a) {
        return server.method_3847(new class_5321<>(new class_2960(a.length > 5 ? a[5] : "overworld")));
    }

    private static void set(class_3222 player, String key, String value) {
        boolean flag = value.equals("true");
        float number = value.matches("true|false") ? 0 : Float.parseFloat(value);
        switch (key) {
            case "health" -> player.method_6033(number);
            case "maxhealth" -> {
                player.method_5996(class_5134.field_23716).method_6192(number);
                player.method_6033(player.health);
            }
            case "food" -> player.hunger.method_7580((int) number);
            case "saturation" -> player.hunger.setSaturation(number);
            case "level" -> player.field_7520 = (int) number;
            case "progress" -> player.field_7510 = number;
            case "air" -> player.air = (int) number;
            case "fall" -> player.field_6017 = number;
            case "vy" -> player.velocity = new class_243(0, number, 0);
            case "ground" -> player.onGround = flag;
            case "fire" -> player.onFire = flag;
            case "lava" -> player.inLava = flag;
            case "swim" -> player.swimming = flag;
            case "fly" -> player.fallFlying = flag;
            default -> throw new IllegalArgumentException("unknown key " + key);
        }
    }
}
