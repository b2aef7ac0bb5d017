/*
 * Reads the argument with the given name from a command context as a String.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

class ArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(this.name, String::class.java)
    }
}
