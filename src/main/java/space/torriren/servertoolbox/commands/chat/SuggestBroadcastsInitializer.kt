/*
 * Configures a required argument so that its tab completion comes from a
 * BroadcastSuggestionProvider built from the same argument builder and broadcaster command; the
 * class_7157 parameter is not used.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SuggestBroadcastsInitializer(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
    private val command: BroadcasterCommand
) : (RequiredArgumentBuilder<Any?, *>, class_7157) -> Unit {
    override fun invoke(builder: RequiredArgumentBuilder<Any?, *>, context: class_7157) {
        builder.suggests(BroadcastSuggestionProvider(argumentBuilder, command))
    }
}
