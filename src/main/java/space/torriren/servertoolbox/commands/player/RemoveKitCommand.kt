/*
 * Runs an optional preceding command, then removes a kit via kitCommand, passing the whole context
 * source and the name read by the getter; any throwable from removing is logged and rethrown.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

class RemoveKitCommand(
    private val previousCommand: Command<class_2168>?,
    private val kitCommand: KitCommand,
    private val nameArg: (CommandContext<class_2168>) -> Any?,
  ): Command<class_2168> {

    override fun run(context: CommandContext<class_2168>): Int {
        // Outside the try, so its throwables are not logged here.
        val prevCommandResult = this.previousCommand?.run(context)
        try {
          this.kitCommand.removeKit(
            context.source,
            nameArg(context) as String,
          )
          return when {
            // Negative earlier result gives -1, otherwise 0.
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
