// Stand-in for the Fabric loader: reads fabric.mod.json, applies its mixins with the real Mixin, starts the game.
package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

/** A new loader for each game defines game, mod and host anew, as Mixin transforms them. */
public class Loader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.fabricmc.", "com.mojang.brigadier.", "lkg.retime.", "standin.game."};
    static Loader game;

    private Loader() { super(Loader.class.getClassLoader()); }

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public static synchronized ClassLoader run(BufferedReader console) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        boolean first = game == null;
        game = new Loader();
        // Mixin is set up only on the first run in a JVM; later runs reuse those configs and make
        // only a new class loader.
        if (first) {
            MixinBootstrap.init();
            // The side is always CLIENT here, where Fabric sets it from the environment the game
            // starts in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        for (String kind : new String[] {"main", "client"}) {
            // Each entrypoint must be a plain class name, while Fabric also accepts objects with
            // an adapter and value, and method references.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object instance = game.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
                instance.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(instance);
            }
        }
        game.loadClass("standin.game.Game").getMethod("run", BufferedReader.class).invoke(null, console);
        return game;
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            for (String prefix : OWN) {
                if (name.startsWith(prefix)) {
                    byte[] bytes = MixinService.transformer.transformClassBytes(name, name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
            return super.loadClass(name, resolve);
        }
    }
}
