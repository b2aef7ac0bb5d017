/*
 * Runs a chained earlier command first, then reads the mode and target from the context through
 * the supplied extractors and passes them to GameModeCommand.changeMode.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.minecraft.class_2168
import net.minecraft.class_2300

class GameModeRunCommand(val previousCommand: Command<class_2168>?, private val command: GameModeCommand, private val modeArg: (CommandContext<class_2168>) -> Int, private val playerArg: (CommandContext<class_2168>) -> class_2300) :
	Command<class_2168> {
	override fun run(context: CommandContext<class_2168>): Int {
		val previousResult = previousCommand?.run(context)
		try {
			val mode = modeArg(context)
			val player = playerArg(context).method_9811(context.source)

			command.changeMode(mode, player, true, context.source)

			// A negative previous result, such as -1, returns -1 even though the mode was changed;
			// a null or non-negative previous result returns 0.
			return if (previousResult == null || previousResult >= 0) 0 else -1
		} catch (exc: Throwable) {
			// Log the full stack trace before passing the failure on
			LogUtils.getLogger().error(exc.stackTraceToString())
			throw exc
		}
	}
}
