// Replacement for Mojang's Brigadier (not served here), written from its callers: the command tree; parses a typed command token by token, honouring each node's
// requirement, runs the matching command and offers suggestions for a partly typed one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // Here a second literal with the same name becomes another child, whereas Brigadier merges
        // it into the existing node.
        root.children.add(node);
        return node;
    }

    /**
     * Nothing is parsed here, unlike Brigadier, which parses the input at this point.
     */
    public ParseResults<S> parse(String command, S source) { return new ParseResults<>(command, source); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(root, new StringReader(input), source, arguments);
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) throws CommandSyntaxException {
        String input = parse.input();
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = start == 0 ? root : walk(root, new StringReader(input.substring(0, start - 1)), parse.source(), arguments);
        List<String> suggestions = new ArrayList<>();
        if (node == null) return CompletableFuture.completedFuture(new Suggestions(suggestions));
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(parse.source())) continue;
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start, suggestions);
            if (child.type == null && child.name.startsWith(builder.getRemaining())) builder.suggest(child.name);
            if (child.suggestions != null) child.suggestions.getSuggestions(new CommandContext<>(parse.source(), arguments), builder);
        }
        return CompletableFuture.completedFuture(new Suggestions(suggestions));
    }

    // The node that the whole input leads to, trying the children in order, or null.
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        // The children are tried in the order they were added, and the first full match wins,
        // whereas Brigadier prefers a literal that matches the next word.
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            int start = reader.getCursor();
            try {
                Object value = child.parse(reader);
                if (child.type != null) arguments.put(child.name, value);
                if (!reader.canRead()) return child;
                reader.skip();
                CommandNode<S> found = walk(child, reader, source, arguments);
                if (found != null) return found;
            } catch (CommandSyntaxException ignored) {
                // this child does not match; the next one is tried
            }
            reader.setCursor(start);
        }
        return null;
    }
}
