// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];

    public class_1661() { method_5448(); }
    public void method_5448() { Arrays.fill(main, class_1799.EMPTY); }

    public class_2499 method_7384(class_2499 list) {
        for (int slot = 0; slot < main.length; slot++) {
            if (!main[slot].isEmpty()) list.put(slot, new class_1799(main[slot].item, main[slot].count));
        }
        return list;
    }

    public void method_7397(class_2499 list) {
        // Unlike Minecraft, slots absent from the list keep their old stacks.
        list.forEach((slot, stack) -> main[slot] = new class_1799(stack.item, stack.count));
    }
}
