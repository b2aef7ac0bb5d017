/*
 * Supplies tab-completion for a kit name argument. On each request it takes the executing
 * class_3222 player from the class_2168 source, asks the KitCommand for that player's kits through
 * suggestKits, and feeds them to the Brigadier builder.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture

import net.minecraft.class_2168
import net.minecraft.class_3222
import net.silkmc.silk.commands.ArgumentCommandBuilder

class KitSuggestionProvider(
  private val argumentBuilder: ArgumentCommandBuilder<*, *>,
  private val command: KitCommand
) : SuggestionProvider<Any?> {

  override fun getSuggestions(context: CommandContext<Any?>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
    val player: class_3222 = (context.source as class_2168).method_9207()
    // applyIterable receives the builder and the player's kit names, and buildFuture then returns
    // the builder's suggestions as an already completed future.
    argumentBuilder.applyIterable(builder, command.suggestKits(player))

    return builder.buildFuture()
  }
}
