/*
 * For each argument builder it is given, it attaches a new SpeedSuggestionProvider over the stored
 * command builder, replacing any provider set before.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

internal class SpeedSuggestionsSetter(private val commandBuilder: ArgumentCommandBuilder<*, *>) : (RequiredArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(argument: RequiredArgumentBuilder<Any, *>, buildContext: class_7157) {
        argument.suggests(SpeedSuggestionProvider(commandBuilder))
    }

}
