/*
 * Brigadier suggestion provider that hands the suggestions builder and 0.05f to the stored command
 * builder's applyAny, then completes with whatever the builder holds.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture

import net.silkmc.silk.commands.ArgumentCommandBuilder

internal class SpeedSuggestionProvider(private val commandBuilder: ArgumentCommandBuilder<*, *>) : SuggestionProvider<Any> {
    override fun getSuggestions(context: CommandContext<Any>?, builder: SuggestionsBuilder?): CompletableFuture<Suggestions> {
        // A null builder throws NullPointerException here, before anything is suggested.
        builder!!
        commandBuilder.applyAny(builder, 0.05f)
        return builder.buildFuture()
    }
}
