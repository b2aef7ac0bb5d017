/*
 * Resets a named kit for a player chosen by a selector argument instead of for the executor. The
 * optional chained command runs first, and its result maps to 0 or -1 as in ResetKitCommand.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168
import net.minecraft.class_2300
import net.minecraft.class_3222

/**
 * Resets the named kit for the player given by the selector argument.
 */
class ResetKitForPlayerCommand(
  private val previousCommand: Command<Any?>?,
  private val command: KitCommand,
  private val playerArg: (CommandContext<*>) -> Any?,
  private val nameArg: (CommandContext<*>) -> Any?
) : Command<Any?> {

  override fun run(context: CommandContext<Any?>): Int {
    val previousResult = previousCommand?.run(context)

    return try {
      // The playerArg value is cast to class_2300, and its method_9811 is given the class_2168
      // source to yield the class_3222 whose kit is reset.
      val player: class_3222 = (playerArg.invoke(context) as class_2300)
        .method_9811(context.source as class_2168)

      command.resetKit(player, nameArg.invoke(context) as String)
      // With no chained result or a non-negative one, the command returns 0. A negative chained
      // result such as -2 gives -1.
      when (previousResult) {
        null -> 0
        else -> if (previousResult < 0) -1 else 0
      }
    } catch (exc: Throwable) {
      // Only exceptions raised after the chained command are caught here; each is logged with its
      // stack trace and rethrown.
      exc.stackTraceToString().also { LogUtils.getLogger().error(it) }
      throw exc
    }
  }
}
