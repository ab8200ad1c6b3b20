// Stand-in for Brigadier's LiteralCommandNode: the registered command's root word.
package com.mojang.brigadier.tree;

public record LiteralCommandNode<S>(String literal) {
}
