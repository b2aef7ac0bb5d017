/*
 * Resets a named kit for whoever executes the command, after first running an optional chained
 * command on the same context.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168
import net.minecraft.class_3222

/**
 * Resets the named kit for the player executing the command.
 */
class ResetKitCommand(
  private val previousCommand: Command<Any?>?,
  private val command: KitCommand,
  private val nameArg: (CommandContext<*>) -> Any?
) : Command<Any?> {

  override fun run(context: CommandContext<Any?>): Int {
    // The chained command runs before the try block, so an exception it throws propagates without
    // being logged here.
    val previousResult = previousCommand?.run(context)

    return try {
      val player: class_3222 = (context.source as class_2168).method_9207()
      command.resetKit(player, nameArg.invoke(context) as String)
      // The result is 0 when there is no chained command or it returned a non-negative value, and
      // -1 for any negative value; for example, 3 gives 0 and -5 gives -1.
      when (previousResult) {
        null -> 0
        else -> if (previousResult < 0) -1 else 0
      }
    } catch (exc: Throwable) {
      // Failures, such as a source without a player or a name that is not a String, are logged
      // with their stack trace and then rethrown.
      exc.stackTraceToString().also { LogUtils.getLogger().error(it) }
      throw exc
    }
  }
}
