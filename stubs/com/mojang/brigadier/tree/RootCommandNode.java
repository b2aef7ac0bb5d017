// Stand-in for Brigadier's RootCommandNode: written from its callers in this project.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", null, source -> true); }
}
