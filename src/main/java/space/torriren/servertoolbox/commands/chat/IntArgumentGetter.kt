/*
 * Reads the argument registered under the given name from a command context as an Integer.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

internal class IntArgumentGetter(
    private val name: String
) : (CommandContext<Any>) -> Any? {
    override fun invoke(context: CommandContext<Any>): Any? {
        return context.getArgument(name, Integer::class.java)
    }
}
