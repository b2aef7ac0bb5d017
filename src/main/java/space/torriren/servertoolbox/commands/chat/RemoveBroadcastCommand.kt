/*
 * Runs an optional preceding command, then passes the broadcast id from the getter to the
 * broadcaster command's removeBroadcast.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class RemoveBroadcastCommand(
    private val previousCommand: Command<Any?>?,
    private val command: BroadcasterCommand,
    private val broadcastId: (CommandContext<Any?>) -> Any
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            val source = context.source as class_2168
            // The getter's result must be a String; anything else throws ClassCastException, which
            // is logged and rethrown.
            command.removeBroadcast(source, broadcastId(context) as String)
            // Returns -1 when the previous command returned a negative value, otherwise 0.
            return if (previousResult != null && previousResult < 0) {
                -1
            } else {
                0
            }
        } catch (exc: Throwable) {
            // Log the full stack trace, then let the failure propagate
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
