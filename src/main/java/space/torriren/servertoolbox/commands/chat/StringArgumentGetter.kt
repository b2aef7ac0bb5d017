/*
 * Returns the named command argument as a String; Brigadier throws when missing or mistyped.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any? {
        return context.getArgument(name, String::class.java)
    }
}
