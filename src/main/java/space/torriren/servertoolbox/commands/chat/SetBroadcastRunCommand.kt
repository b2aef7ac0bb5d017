/*
 * A command that runs any chained earlier command, then reads a broadcast id, message text and
 * line number from the context and passes them to BroadcasterCommand to set that line.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168

internal class SetBroadcastRunCommand(
    private val previousCommand: Command<Any>?,
    private val broadcasterCommand: BroadcasterCommand,
    private val broadcastIdProvider: (CommandContext<Any>) -> Any?,
    private val textProvider: (CommandContext<Any>) -> Any?,
    private val lineProvider: (CommandContext<Any>) -> Any?
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs before this command's arguments are read, and its result only
        // chooses between -1 and 0: for example, 5 gives 0 and -2 gives -1.
        val previousResult = previousCommand?.run(context)
        try {
            val source = context.source as class_2168
            val broadcastId = broadcastIdProvider(context) as String
            val text = textProvider(context) as String
            // Each cast throws if a provider yields the wrong type, and the catch below logs that
            // error.
            val line = (lineProvider(context) as Number).toInt()
            broadcasterCommand.setBroadcastMessage(source, broadcastId, text, line)
            // A negative result from the chained command is passed on as a failure
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
