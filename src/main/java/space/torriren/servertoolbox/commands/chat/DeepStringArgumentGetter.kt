/*
 * Function that reads the String argument called name from a command context; Brigadier throws if
 * it is absent.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

class DeepStringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
