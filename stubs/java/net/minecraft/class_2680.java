// Stand-in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    public final class_2248 block;

    public class_2680(class_2248 block) { this.block = block; }
    /**
     * Ignores world and position and just returns the block's fixed flag, where Minecraft checks
     * the block's shape at that spot.
     */
    public boolean method_26212(class_1922 world, class_2338 pos) { return block.solid; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
}
