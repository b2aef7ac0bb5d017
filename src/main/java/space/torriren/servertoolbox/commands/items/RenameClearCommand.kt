/*
 * Runs any executor previously attached to the bare rename literal, then calls
 * RenameCommand.setName with null, which takes the removal branch. A negative earlier result maps
 * to -1, anything else to 0.
 */
package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class RenameClearCommand(private val previousCommand: Command<class_2168>?,
                         private val renameCommand: RenameCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)

        try {
            val player = context.source.method_9207()
            renameCommand.setName(player, null)
            return if(previousResult == null || previousResult >= 0) 0
            else -1
        }
        catch (exc: Throwable) {
            // The stack trace is logged before the exception is rethrown.
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
