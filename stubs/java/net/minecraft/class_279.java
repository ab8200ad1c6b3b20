// Stand-in for Minecraft's PostEffectProcessor.
package net.minecraft;

import java.util.List;

public class class_279 {
    private final String field_1494;
    public final List<class_283> field_1497;

    public class_279(String name, List<class_283> passes) { field_1494 = name; field_1497 = passes; }
    public String method_1260() { return field_1494; }
    /**
     * Has an empty body, so running the effect draws nothing.
     */
    public void method_1258(float tickDelta) { }
}
