/*
 * Runs an optional preceding command, then adds a kit via kitCommand with the name and timeout
 * read by the given getters, logging and rethrowing any throwable from adding.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class AddKitCommand(
    private val previousCommand: Command<class_2168>?,
    private val kitCommand: KitCommand,
    private val nameArg: (CommandContext<class_2168>) -> Any?,
    private val timeoutArg: (CommandContext<class_2168>) -> Any?,
  ): Command<class_2168> {

    override fun run(context: CommandContext<class_2168>): Int {
        // Outside the try, so its throwables are not logged here; null without a previous command.
        val prevCommandResult = this.previousCommand?.run(context)
        try {
          this.kitCommand.addKit(
            context.source.method_9207(),
            nameArg(context) as String,
            (timeoutArg(context) as Number).toInt(),
          )
          return when {
            // A negative earlier result, such as -3, gives -1; null or non-negative gives 0.
            prevCommandResult != null && prevCommandResult < 0 -> -1
            else -> 0
          }
        } catch (exc: Throwable) {
          // Log the stack trace before passing the exception on
          LogUtils.getLogger().error(exc.stackTraceToString())
          throw exc
        }
    }
}
