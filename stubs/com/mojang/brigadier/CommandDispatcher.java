// Stand-in for Brigadier's CommandDispatcher: holds the registered commands and runs typed input through them.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Walks the tree word by word and runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        // Trimming and splitting on runs of spaces drops a trailing or doubled space here;
        // Brigadier treats a space as a separator that must be followed by an argument.
        for (String word : input.trim().split(" +")) {
            node = find(nodes, word, source, arguments);
            nodes = node.getArguments();
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> find(List<ArgumentBuilder<S, ?>> nodes, String word, S source,
                                       Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (node instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)
                    && node.getRequirement().test(source)) {
                return node;
            }
        }
        CommandSyntaxException refused = null;
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (node instanceof RequiredArgumentBuilder<?, ?> argument && node.getRequirement().test(source)) {
                try {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    return node;
                } catch (CommandSyntaxException e) {
                    refused = e;
                }
            }
        }
        throw refused != null ? refused : new CommandSyntaxException("Unknown command at '" + word + "'");
    }
}
