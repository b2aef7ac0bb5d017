/*
 * Supplies tab-completion candidates for a command argument by asking BroadcasterCommand which
 * broadcasts are available to the requesting source. The builder passed into getSuggestions is
 * filled and then completed in the same call, so no work runs asynchronously.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture

import net.minecraft.class_2168
import net.silkmc.silk.commands.ArgumentCommandBuilder

class BroadcasterSuggestionProvider(
    private val argumentCommandBuilder: ArgumentCommandBuilder<class_2168, *>,
    private val broadcasterCommand: BroadcasterCommand
) :
    SuggestionProvider<class_2168> {
    override fun getSuggestions(
        context: CommandContext<class_2168>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        // applyIterable adds each broadcast that BroadcasterCommand suggests for this source to
        // the Brigadier builder.
        argumentCommandBuilder.applyIterable(builder, broadcasterCommand.suggestBroadcasts(context.source))
        // buildFuture returns a future that is already complete with the collected suggestions.
        return builder.buildFuture()
    }
}
