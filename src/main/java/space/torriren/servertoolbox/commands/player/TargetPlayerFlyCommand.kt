/*
 * Runs an optional chained command first, then resolves the player named by the class_2300
 * argument and passes it, with the float argument, to flyCommand.changeSpeed.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168
import net.minecraft.class_2300

internal class TargetPlayerFlyCommand(
    private val previousCommand: Command<Any>?,
    private val flyCommand: FlyCommand,
    private val playerArg: (CommandContext<*>) -> class_2300,
    private val floatArg: (CommandContext<*>) -> Float
) : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The chained result only decides failure: for example, -2 makes this return -1, while 3
        // or null makes it return 0.
        val previousResult = previousCommand?.run(context)
        try {
            // The source must be a class_2168; any other source type throws ClassCastException,
            // which is then logged and rethrown.
            val player = playerArg(context).method_9811(context.source as class_2168)
            flyCommand.changeSpeed(player, floatArg(context))
            // A failing (negative) previous command keeps the failure result
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger()
                .error(exc.stackTraceToString())
            throw exc
        }
    }
}
