// Replacement for Mojang's Brigadier (not served here), written from its callers: collects suggestions for the text typed from start on.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggestions;

    public SuggestionsBuilder(String input, int start, List<String> suggestions) {
        this.remaining = input.substring(start);
        this.suggestions = suggestions;
    }

    public String getRemaining() { return remaining; }

    public SuggestionsBuilder suggest(String text) {
        // Unlike Brigadier, keeps text equal to the remaining input.
        suggestions.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(suggestions)); }
}
