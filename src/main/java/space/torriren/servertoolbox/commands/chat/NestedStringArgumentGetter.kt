/*
 * Function object that returns the String value of the command argument whose name it was built
 * with.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

class NestedStringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
