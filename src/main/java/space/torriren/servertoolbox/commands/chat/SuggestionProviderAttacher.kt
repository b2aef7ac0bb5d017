/*
 * Attaches broadcast-name suggestions to a command argument while it is being built. The build
 * context is not used, and each call installs a fresh BroadcasterSuggestionProvider that shares
 * the given command builder and BroadcasterCommand.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class SuggestionProviderAttacher(
    private val argumentCommandBuilder: ArgumentCommandBuilder<class_2168, *>,
    private val broadcasterCommand: BroadcasterCommand
) :
    (RequiredArgumentBuilder<class_2168, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<class_2168, *>, buildContext: class_7157) {
        // Brigadier keeps a single suggestion provider per argument, so this replaces any provider
        // set earlier on that argument.
        argument.suggests(BroadcasterSuggestionProvider(argumentCommandBuilder, broadcasterCommand))
    }
}
