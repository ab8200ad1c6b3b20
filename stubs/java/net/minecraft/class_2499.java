// Stand-in for Minecraft's NbtList, as the inventory writes it.
package net.minecraft;

import java.util.TreeMap;

public class class_2499 extends TreeMap<Integer, class_1799> {
}
