// Stand-in for Brigadier's CommandContextBuilder: written from its callers in this project.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
    // A node matched by the parser, the cursor where its text ends, and its parsed value (null for literals).
    public record Parsed<S>(CommandNode<S> node, int end, Object value) {}

    private final S source;
    private final List<Parsed<S>> nodes;

    public CommandContextBuilder(S source) { this(source, List.of()); }

    private CommandContextBuilder(S source, List<Parsed<S>> nodes) {
        this.source = source;
        this.nodes = nodes;
    }

    public S getSource() { return source; }
    public List<Parsed<S>> getNodes() { return nodes; }

    /**
     * Copies instead of adding in place as Brigadier does; this builder stays unchanged.
     */
    public CommandContextBuilder<S> withNode(CommandNode<S> node, int end, Object value) {
        List<Parsed<S>> next = new ArrayList<>(nodes);
        next.add(new Parsed<>(node, end, value));
        return new CommandContextBuilder<>(source, next);
    }

    public CommandContext<S> build(String input) {
        Map<String, Object> arguments = new HashMap<>();
        for (Parsed<S> p : nodes) if (p.node() instanceof ArgumentCommandNode) arguments.put(p.node().getName(), p.value());
        return new CommandContext<>(source, input, arguments, nodes.isEmpty() ? null : nodes.get(nodes.size() - 1).node().getCommand());
    }
}
