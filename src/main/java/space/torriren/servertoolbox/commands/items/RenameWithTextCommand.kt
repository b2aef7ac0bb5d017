/*
 * Handles the rename text argument: runs any earlier executor on the node, reads the greedy text
 * by the key of arguments[0], and passes it to RenameCommand.setName with the calling player.
 */
package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class RenameWithTextCommand(private val previousCommand: Command<class_2168>?,
                            private val renameCommand: RenameCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)

        try {
            val player = context.source.method_9207()
            val text = StringArgumentType.getString(context, renameCommand.arguments[0].key)
            renameCommand.setName(player, text)
            // Returns -1 only when the earlier executor returned a negative value, e.g. -1 stays
            // -1 and 5 gives 0.
            return if(previousResult == null || previousResult >= 0) 0
            else -1
        }
        catch (exc: Throwable) {
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
