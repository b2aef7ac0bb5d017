/*
 * Reads a named argument as a boxed Integer, using javaObjectType so the lookup matches
 * Brigadier's stored class.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.context.CommandContext

class NestedIntArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {
    override fun invoke(context: CommandContext<*>): Any {
        return context.getArgument(name, Int::class.javaObjectType)
    }
}
