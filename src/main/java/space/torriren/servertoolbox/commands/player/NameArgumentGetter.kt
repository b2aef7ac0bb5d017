/*
 * Reads the argument stored under the given name from a command context as a String.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

internal class NameArgumentGetter(private val name: String): (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? = context.getArgument(name, String::class.java)
}
