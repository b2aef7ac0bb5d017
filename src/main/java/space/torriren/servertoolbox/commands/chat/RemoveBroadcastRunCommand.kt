/*
 * A command that runs any chained earlier command, then reads a broadcast id and a line number
 * from the context and asks BroadcasterCommand to remove that line.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

internal class RemoveBroadcastRunCommand(
    private val previousCommand: Command<Any>?,
    private val broadcasterCommand: BroadcasterCommand,
    private val broadcastIdProvider: (CommandContext<Any>) -> Any?,
    private val lineProvider: (CommandContext<Any>) -> Any?
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            val source = context.source as class_2168
            val broadcastId = broadcastIdProvider(context) as String
            // The line value may be any Number from its provider and is converted with toInt; a
            // non-String id or a non-Number line throws a cast error here.
            val line = (lineProvider(context) as Number).toInt()
            broadcasterCommand.removeBroadcastMessage(source, broadcastId, line)
            // A negative result from the chained command is passed on as a failure
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
