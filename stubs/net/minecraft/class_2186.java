// Stand-in for Minecraft's entity argument: a player selector (@a, @s, @p or a name) resolved on the server.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }
    public String parse(String word) { return word; }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> players = switch (selector) {
            case "@a" -> source.server.players;
            case "@s" -> List.of(source.player);
            // Here @p takes the first listed player, whereas Minecraft picks the nearest. Other
            // selectors, such as @r, fall through to a name match.
            case "@p" -> source.server.players.subList(0, Math.min(1, source.server.players.size()));
            default -> source.server.players.stream().filter(player -> player.name.equals(selector)).toList();
        };
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
