/*
 * Reads the argument stored under the given name from a command context as a boxed Integer.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

internal class TimeoutArgumentGetter(private val name: String): (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? = context.getArgument(name, Int::class.javaObjectType)
}
