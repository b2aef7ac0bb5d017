// Stand-in for Brigadier's CommandDispatcher: written from its callers in this project.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = error("Unknown command");
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = error("Incorrect argument for command");
    /**
     * Thrown below when the parsed input ends on a node that has no command. Brigadier itself
     * throws its Unknown command error in that case.
     */
    private static final SimpleCommandExceptionType INCOMPLETE = error("Unknown or incomplete command");
    private static final SimpleCommandExceptionType TRAILING =
            error("Expected whitespace to end one argument, but found trailing data");
    private final RootCommandNode<S> root = new RootCommandNode<>();

    private static SimpleCommandExceptionType error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message));
    }

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String command, S source) {
        List<CommandContextBuilder<S>> base = new ArrayList<>(List.of(new CommandContextBuilder<>(source)));
        ParseResults<S> result = parse(root, new StringReader(command), base.get(0), base);
        result.completionBase = base.get(0);
        return result;
    }

    // Tries every way of parsing; base keeps the deepest match followed by a space, where the last word starts.
    private ParseResults<S> parse(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> context,
                                  List<CommandContextBuilder<S>> base) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : candidates(node, reader, context.getSource())) {
            StringReader r = new StringReader(reader.getString());
            r.setCursor(reader.getCursor());
            try {
                CommandContextBuilder<S> next = parseNode(child, r, context);
                if (r.canRead() && wordStart(next) > wordStart(base.get(0))) base.set(0, next);
                ParseResults<S> result = new ParseResults<>(next, r, Map.of());
                if (r.canRead(2)) {
                    r.skip();
                    result = parse(child, r, next, base);
                }
                // Keeps the first result unless a later one reads all of the input. Brigadier also
                // ranks results without exceptions above those with some.
                if (best == null || best.getReader().canRead() && !result.getReader().canRead()) best = result;
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
            }
        }
        return best != null ? best : new ParseResults<>(context, reader, errors);
    }

    private CommandContextBuilder<S> parseNode(CommandNode<S> node, StringReader reader,
                                               CommandContextBuilder<S> context) throws CommandSyntaxException {
        Object value = null;
        if (node instanceof ArgumentCommandNode<S, ?> argument) value = argument.getType().parse(reader);
        else reader.setCursor(reader.getCursor() + node.getName().length());
        if (reader.canRead() && reader.peek() != ' ') throw TRAILING.createWithContext(reader);
        return context.withNode(node, reader.getCursor(), value);
    }

    private List<CommandNode<S>> candidates(CommandNode<S> node, StringReader reader, S source) {
        String word = reader.getRemaining().split(" ", -1)[0];
        List<CommandNode<S>> arguments = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child instanceof ArgumentCommandNode) arguments.add(child);
            else if (child.getName().equals(word)) return List.of(child);
        }
        return arguments;
    }

    private static int wordStart(CommandContextBuilder<?> context) {
        List<? extends CommandContextBuilder.Parsed<?>> nodes = context.getNodes();
        return nodes.isEmpty() ? 0 : nodes.get(nodes.size() - 1).end() + 1;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            SimpleCommandExceptionType type = parse.getContext().getNodes().isEmpty() ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT;
            throw type.createWithContext(reader);
        }
        CommandContext<S> context = parse.getContext().build(reader.getString());
        if (context.getCommand() == null) throw INCOMPLETE.createWithContext(reader);
        // Runs the last node's command once. Brigadier's execute also follows redirects and forks
        // and reports each result to a result consumer.
        return context.getCommand().run(context);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        CommandContextBuilder<S> base = parse.completionBase;
        List<CommandContextBuilder.Parsed<S>> nodes = base.getNodes();
        CommandNode<S> parent = nodes.isEmpty() ? root : nodes.get(nodes.size() - 1).node();
        int start = wordStart(base);
        CommandContext<S> context = base.build(input);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            try {
                if (!(child instanceof ArgumentCommandNode<S, ?> argument)) {
                    // Literals are suggested even when they don't start with the typed word.
                    // Brigadier offers a literal only if it starts with the remaining text.
                    futures.add(builder.suggest(child.getName()).buildFuture());
                } else if (argument.getCustomSuggestions() != null) {
                    futures.add(argument.getCustomSuggestions().getSuggestions(context, builder).exceptionally(e -> null));
                } else {
                    futures.add(argument.getType().listSuggestions(context, builder).exceptionally(e -> null));
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                // A failing provider contributes nothing.
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
            SuggestionsBuilder merged = new SuggestionsBuilder(input, start);
            for (CompletableFuture<Suggestions> future : futures) {
                Suggestions found = future.join();
                if (found != null) found.getList().forEach(s -> merged.suggest(s.getText(), s.getTooltip()));
            }
            return merged.build();
        });
    }
}
