/*
 * A command that first runs any chained earlier command, then replies to the source with the sizes
 * of Broadcaster's tasks and orders on two lines.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168
import net.minecraft.class_2561
import space.torriren.servertoolbox.utils.Broadcaster

internal class ListBroadcastsRunCommand(
    private val previousCommand: Command<Any>?
): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // This runs outside the try, so exceptions from the chained command are not logged here.
        val previousResult = previousCommand?.run(context)
        try {
            val source = context.source as class_2168
            source.method_45068(
                class_2561.method_30163(
                    arrayListOf(
                        "Tasks registered: ${Broadcaster.tasks.size}",
                        "Order entries size: ${Broadcaster.orders.size}"
                    ).joinToString("\n")
                )
            )
            // A negative result from the chained command is passed on as a failure
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Any failure is logged with its full stack trace and then rethrown, so the dispatcher
            // still sees it.
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
