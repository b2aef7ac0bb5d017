/*
 * Runs an optional chained command first, then takes the player from the class_2168 source via
 * method_9207 and passes it, with the float argument, to flyCommand.changeSpeed.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

internal class FlySelfSpeedCommand(
    private val previousCommand: Command<Any>?,
    private val flyCommand: FlyCommand,
    private val floatArg: (CommandContext<*>) -> Float
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained command runs outside the try, so exceptions it throws are not logged here.
        val previousResult = previousCommand?.run(context)
        try {
            val player = (context.source as class_2168).method_9207()
            flyCommand.changeSpeed(player, floatArg(context))
            // A failing (negative) previous command keeps the failure result
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // The stack trace is logged and the same exception is rethrown unchanged.
            LogUtils.getLogger()
                .error(exc.stackTraceToString())
            throw exc
        }
    }
}
