// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false), field_10340 = new class_2248("stone", true),
            field_10164 = new class_2248("lava", false), field_10036 = new class_2248("fire", false),
            field_22089 = new class_2248("soul_fire", false), field_10092 = new class_2248("magma_block", true),
            field_10029 = new class_2248("cactus", false), field_16999 = new class_2248("sweet_berry_bush", false),
            field_10606 = new class_2248("wither_rose", false), field_17350 = new class_2248("campfire", false),
            field_23860 = new class_2248("soul_campfire", false);

    /**
     * An unknown name gives null, whereas Minecraft's block registry falls back to air.
     */
    public static class_2248 byName(String name) { return class_2248.BY_NAME.get(name); }
}
