/*
 * Supplies tab-completion suggestions for a command argument by asking the broadcaster command for
 * broadcast suggestions and passing them to the Brigadier suggestions builder.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture

import net.minecraft.class_2168
import net.silkmc.silk.commands.ArgumentCommandBuilder

class BroadcastSuggestionProvider(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
    private val command: BroadcasterCommand
) : SuggestionProvider<Any?> {
    override fun getSuggestions(
        context: CommandContext<Any?>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // The context source is cast to class_2168 before the call, so any other source type fails
        // with a ClassCastException.
        argumentBuilder.applyIterable(builder, command.suggestBroadcasts(context.source as class_2168))
        return builder.buildFuture()
    }
}
