/*
 * Wraps an argument name as a function that reads that Brigadier argument from any command context
 * as a Float.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

internal class FloatArgGetter(private val name: String) : (CommandContext<*>) -> Float {
    override fun invoke(context: CommandContext<*>): Float {
        return context.getArgument(name, Float::class.javaObjectType)
    }

}
