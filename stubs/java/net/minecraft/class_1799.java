// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    public final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return !isEmpty() && this.item.equals(item); }
    public void method_7934(int amount) { count -= amount; }
    @Override public String toString() { return isEmpty() ? "empty" : item.id() + " x" + count; }
}
