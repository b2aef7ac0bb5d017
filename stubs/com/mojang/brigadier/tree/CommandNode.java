// Stand-in for Brigadier's CommandNode: written from its callers in this project.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final String name;
    private final Predicate<S> requirement;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return Collections.unmodifiableCollection(children.values()); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    public void addChild(CommandNode<S> node) {
        // A RootCommandNode is accepted as a child here; Brigadier throws
        // UnsupportedOperationException for one.
        CommandNode<S> existing = children.putIfAbsent(node.getName(), node);
        if (existing == null) return;
        if (node.getCommand() != null) existing.command = node.getCommand();
        for (CommandNode<S> child : node.getChildren()) existing.addChild(child);
    }
}
