// Stand-in for Brigadier's CommandDispatcher: registered literal trees; execute walks the typed words
// through the nodes whose requirement the source meets and runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks typed words down registered trees, but unlike Brigadier splits on any whitespace and takes
 * the first matching child, never backtracking.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> at = null;
        for (String word : input.trim().split("\\s+")) {
            at = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                Object value = node.requirement.test(source) ? node.parse(word) : null;
                if (value != null) {
                    arguments.put(node.name, value);
                    at = node;
                    break;
                }
            }
            if (at == null) break;
            nodes = at.children;
        }
        if (at == null || at.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return at.command.run(new CommandContext<>(source, arguments));
    }
}
