// Stand-in for Brigadier's BoolArgumentType: written from its callers in this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;

public class BoolArgumentType implements ArgumentType<Boolean> {
    private BoolArgumentType() {}

    public static BoolArgumentType bool() { return new BoolArgumentType(); }

    @Override
    public Boolean parse(StringReader reader) throws CommandSyntaxException { return reader.readBoolean(); }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Both values are offered whatever was typed; Brigadier offers only those starting with
        // it.
        return builder.suggest("true").suggest("false").buildFuture();
    }
}
