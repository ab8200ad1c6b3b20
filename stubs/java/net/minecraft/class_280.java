// Stand-in for Minecraft's shader program.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_280 {
    public final Map<String, class_284> uniforms = new LinkedHashMap<>();

    public class_284 method_1271(String name) { return uniforms.get(name); }
}
