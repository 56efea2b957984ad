// Stand-in for Brigadier's float argument with a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;

    private FloatArgumentType(float minimum) { this.minimum = minimum; }
    public static FloatArgumentType floatArg(float min) { return new FloatArgumentType(min); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    public Float parse(String word) throws CommandSyntaxException {
        // A word such as "1." fails this pattern, though Brigadier's reader parses it as 1.0.
        if (!word.matches("-?[0-9]*\\.?[0-9]+")) throw new CommandSyntaxException("Invalid float '" + word + "'");
        float value = Float.parseFloat(word);
        if (value < minimum) throw new CommandSyntaxException("Float must not be less than " + minimum + ", found " + value);
        return value;
    }
}
