// Stand-in for Brigadier's IntegerArgumentType: written from its callers in this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
    /**
     * Both range errors share this type here; Brigadier throws its built-in integerTooLow or
     * integerTooHigh types instead.
     */
    private static final DynamicCommandExceptionType RANGE =
            new DynamicCommandExceptionType(detail -> new LiteralMessage("Integer must not be " + detail));
    private final int min;
    private final int max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, int.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int value = reader.readInt();
        if (value >= min && value <= max) return value;
        reader.setCursor(start);
        throw RANGE.createWithContext(reader, (value < min ? "less than " + min : "more than " + max) + ", found " + value);
    }
}
