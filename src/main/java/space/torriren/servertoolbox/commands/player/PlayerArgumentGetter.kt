/*
 * Reads the argument stored under the given name from a command context as a class_2300 value.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

import net.minecraft.class_2300

class PlayerArgumentGetter(private val name: String) : (CommandContext<*>) -> Any? {

  override fun invoke(context: CommandContext<*>): Any? {
    // Brigadier's getArgument throws if no argument has this name or if its value is not a
    // class_2300.
    return context.getArgument(name, class_2300::class.java)
  }
}
