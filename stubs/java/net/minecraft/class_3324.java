// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { return players.stream().filter(p -> p.uuid.equals(uuid)).findFirst().orElse(null); }
    /**
     * Matches names case-sensitively, unlike Minecraft's lookup by name, which ignores case.
     */
    public class_3222 byName(String name) { return players.stream().filter(p -> p.name.getString().equals(name)).findFirst().orElse(null); }
}
