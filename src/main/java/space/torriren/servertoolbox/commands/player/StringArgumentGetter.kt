/*
 * Reads the argument stored under the given name from a command context as a String, the kit name
 * that the reset commands pass to resetKit.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

class StringArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {

  override fun invoke(context: CommandContext<*>): Any? {
    return context.getArgument(name, String::class.java)
  }
}
