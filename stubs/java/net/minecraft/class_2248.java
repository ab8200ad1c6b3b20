// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    public static final Map<String, class_2248> BY_NAME = new HashMap<>();
    public final boolean solid;
    public final class_2680 state = new class_2680(this);

    public class_2248(String name, boolean solid) {
        this.solid = solid;
        // Real Minecraft blocks don't self-register in constructors.
        BY_NAME.put(name, this);
    }
}
