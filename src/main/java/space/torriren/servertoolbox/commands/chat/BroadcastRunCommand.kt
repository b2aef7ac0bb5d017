/*
 * Runs an optional earlier command, then sets a broadcast message from two values read out of the
 * command context, and maps the earlier result to this command's result. Both values come from
 * injected getter functions, so the argument names and how they are looked up are chosen by
 * whoever builds this command.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class BroadcastRunCommand(
    private val previousCommand: Command<class_2168>?,
    private val broadcasterCommand: BroadcasterCommand,
    private val broadcastIdGetter: (CommandContext<*>) -> Any?,
    private val textArgGetter: (CommandContext<*>) -> Any?
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // The earlier command runs first and outside the try, so an exception it throws is not
        // logged here; its result only affects the value returned below.
        val returnValue = previousCommand?.run(context)
        return try {
            val source = context.source
            // The id is cast to a nullable String, so a getter returning null passes null on,
            // while a null text fails its cast and reaches the catch.
            val broadcastId = broadcastIdGetter(context) as String?
            val text = textArgGetter(context) as String
            broadcasterCommand.setBroadcastMessage(source, broadcastId, text, 0)
            // Examples: no earlier command or a result of 3 gives 0, while a result of -2 gives
            // -1.
            if (returnValue == null || returnValue >= 0) 0 else -1
        } catch (e: Throwable) {
            // The full stack trace is logged before the same throwable is rethrown, so the caller
            // still receives the failure.
            LogUtils.getLogger().error(e.stackTraceToString())
            throw e
        }
    }
}
