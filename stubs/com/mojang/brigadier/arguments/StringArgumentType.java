// Stand-in for Brigadier's StringArgumentType: written from its callers in this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final ArgumentType<String> reader;

    private StringArgumentType(ArgumentType<String> reader) { this.reader = reader; }

    public static StringArgumentType word() { return new StringArgumentType(StringReader::readUnquotedString); }
    public static StringArgumentType string() { return new StringArgumentType(StringReader::readString); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(reader -> {
            String text = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            return text;
        });
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException { return this.reader.parse(reader); }
}
