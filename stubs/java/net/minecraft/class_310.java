// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.function.Consumer;

public class class_310 {
    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();
    private final BufferedReader console;
    private final Consumer<String> host;

    public class_310(BufferedReader console, Consumer<String> host) { this.console = console; this.host = host; }

    public void method_1514() throws IOException {
        // Runs no render loop; it hands each console line to the host until the input ends.
        for (String line; (line = console.readLine()) != null; ) host.accept(line);
    }
}
