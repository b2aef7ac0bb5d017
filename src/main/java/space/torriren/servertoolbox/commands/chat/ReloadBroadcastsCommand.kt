/*
 * Runs an optional preceding command, then reloads broadcasts by passing ReloadBroadcasterAction
 * to Broadcaster.applyChangesSafely with the value from the source's method_9211, and sends the
 * source a success message built by CommandResultMessage.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.Broadcaster
import space.torriren.servertoolbox.utils.ResultTypes

class ReloadBroadcastsCommand(
    private val previousCommand: Command<Any?>?,
    private val command: BroadcasterCommand
) : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        // Exceptions from the previous command propagate without the logging below.
        val previousResult = previousCommand?.run(context)
        try {
            val server = (context.source as class_2168).method_9211()
            Broadcaster.applyChangesSafely(server, ReloadBroadcasterAction)
            (context.source as class_2168).method_45068(
                CommandResultMessage(
                    ResultTypes.SUCCESS,
                    command,
                    "reload"
                ).getMessage()
            )
            // The success message is already sent at this point, so a negative previous result
            // still shows success but makes this return -1.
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
