package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.class_2168
import net.silkmc.silk.commands.ArgumentCommandBuilder

class KitSuggestionProvider(
    private val argumentBuilder: ArgumentCommandBuilder<class_2168, *>,
    private val kitCommand: KitCommand,
  ): SuggestionProvider<class_2168>
{
  override fun getSuggestions(
    context: CommandContext<class_2168>,
    builder: SuggestionsBuilder
  ): CompletableFuture<Suggestions> {
    // Requires a player source; a non-player source throws here, so no suggestions are offered.
    val player = context.source.method_9207()
    // Kit names come from the kit command for this player, so suggestions differ per player.
    argumentBuilder.applyIterable(builder, kitCommand.suggestKits(player))
    return builder.buildFuture()
  }
}
