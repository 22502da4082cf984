// Replacement for Mojang's Brigadier (not served here), written from its callers: a node of the command tree, a literal when it has no argument type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final Command<S> command;
    public final Predicate<S> requirement;
    public final SuggestionProvider<S> suggestions;
    public final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.suggestions = suggestions;
    }

    // Parses this node's text, which must end at a space or at the end of the input.
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead()) throw new CommandSyntaxException("Expected " + name);
        Object value = name;
        if (type != null) value = type.parse(reader);
        else if (reader.getRemaining().startsWith(name)) reader.setCursor(reader.getCursor() + name.length());
        else throw new CommandSyntaxException("Expected " + name);
        if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        return value;
    }
}
