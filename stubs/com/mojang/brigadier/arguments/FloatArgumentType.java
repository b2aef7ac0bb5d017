// Stand-in for Brigadier's FloatArgumentType: written from its callers in this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class FloatArgumentType implements ArgumentType<Float> {
    private static final DynamicCommandExceptionType RANGE =
            new DynamicCommandExceptionType(detail -> new LiteralMessage("Float must not be " + detail));
    private final float min;
    private final float max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg() { return floatArg(-Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min) { return floatArg(min, Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, float.class); }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if (value >= min && value <= max) return value;
        reader.setCursor(start);
        // Throws its own exception type, not the built-in float range types that Brigadier uses.
        throw RANGE.createWithContext(reader, (value < min ? "less than " + min : "more than " + max) + ", found " + value);
    }
}
