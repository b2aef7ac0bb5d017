// Stand-in for Brigadier's DoubleArgumentType: written from its callers in this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private DoubleArgumentType() {}

    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException { return reader.readDouble(); }
}
