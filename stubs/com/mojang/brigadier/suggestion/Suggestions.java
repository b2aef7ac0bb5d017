// Stand-in for Brigadier's Suggestions: written from its callers in this project.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> list;

    Suggestions(List<Suggestion> list) { this.list = List.copyOf(list); }

    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }
}
