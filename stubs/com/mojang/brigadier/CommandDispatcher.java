// Stand-in for Brigadier's dispatcher: runs a typed command against the tree and suggests the word being typed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ");
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(words, words.length, context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    /**
     * This method is only here; Brigadier offers completions through getCompletionSuggestions,
     * which returns a future.
     */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        CommandContext<S> context = new CommandContext<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (ArgumentBuilder<S> child : walk(words, words.length - 1, context).children.values()) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(builder.getRemaining())) builder.suggest(child.name);
            if (child.suggestions != null) child.suggestions.getSuggestions(context, builder);
        }
        return builder.build();
    }

    private ArgumentBuilder<S> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < count; i++) node = child(node, words[i], context);
        return node;
    }

    /**
     * The first matching child in registration order wins, where Brigadier uses a matching literal
     * over any argument and keeps the best of several parses.
     */
    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, CommandContext<S> context) throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (ArgumentBuilder<S> child : node.children.values()) {
            if (!child.requirement.test(context.getSource())) continue;
            if (child.type == null && child.name.equals(word)) return child;
            if (child.type != null) {
                try {
                    context.arguments.put(child.name, child.type.parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
