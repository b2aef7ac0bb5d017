/*
 * Runs an optional preceding command, then reads the broadcast id and timeout through the supplied
 * getters and passes them to the broadcaster command's createBroadcast.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class CreateBroadcastCommand(
    private val previousCommand: Command<Any?>?,
    private val command: BroadcasterCommand,
    private val broadcastId: (CommandContext<Any?>) -> Any,
    private val broadcastTimeout: (CommandContext<Any?>) -> Any
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // The previous command runs outside the try block, so its exceptions propagate without the
        // logging below.
        val previousResult = previousCommand?.run(context)
        try {
            val source = context.source as class_2168
            val id = broadcastId(context) as String
            val timeout = (broadcastTimeout(context) as Number).toInt()
            command.createBroadcast(source, id, timeout)
            // A negative result from the previous command makes this return -1; otherwise it
            // returns 0, including when there is no previous command.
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
