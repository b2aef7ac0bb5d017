package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

/**
 * Attaches the kit suggestion provider to the kit argument when it is built.
 */
internal class KitArgumentSuggester(
    private val builder: ArgumentCommandBuilder<*, *>,
    private val command: KitCommand
) : (RequiredArgumentBuilder<Any?, Any?>, class_7157) -> Unit {
    /**
     * Runs each time the kit argument node is built; the command-build context is accepted but not
     * used.
     */
    override fun invoke(
        argument: RequiredArgumentBuilder<Any?, Any?>,
        context: class_7157,
    ) {
        // A fresh provider is created per build, sharing the same builder and command.
        argument.suggests(KitSuggestionProvider(builder, command))
    }
}
