// Stand-in for Brigadier's SuggestionsBuilder: written from its callers in this project.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final Map<String, Suggestion> result = new LinkedHashMap<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    public String getInput() { return input; }
    public int getStart() { return start; }
    public String getRemaining() { return input.substring(start); }
    public String getRemainingLowerCase() { return getRemaining().toLowerCase(Locale.ROOT); }
    public SuggestionsBuilder suggest(String text) { return suggest(text, null); }
    public SuggestionsBuilder suggest(int value) { return suggest(Integer.toString(value), null); }
    public SuggestionsBuilder suggest(int value, Message tooltip) { return suggest(Integer.toString(value), tooltip); }

    public SuggestionsBuilder suggest(String text, Message tooltip) {
        // Keeps only texts that start with the remaining input, case ignored, and the first copy
        // of a text wins; Brigadier adds every text except one equal to the remaining input.
        if (text.toLowerCase(Locale.ROOT).startsWith(getRemainingLowerCase())) result.putIfAbsent(text, new Suggestion(text, tooltip));
        return this;
    }

    public Suggestions build() {
        List<Suggestion> list = new ArrayList<>(result.values());
        list.sort(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER));
        return new Suggestions(list);
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
