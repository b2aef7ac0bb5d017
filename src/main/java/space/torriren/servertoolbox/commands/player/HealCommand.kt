/*
 * Registers a command that either targets a player named in an argument, allowed only when
 * checkRequirements passes for "others" at BAN_RIGHTS level, or falls back to the command source's
 * own player; both paths end in healPlayer.
 */
package space.torriren.servertoolbox.commands.player

import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2300
import net.minecraft.class_3222
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

class HealCommand(override val literal: String, override val aliases: Array<String>?, override val permissionLevel: Int) : CommandBase() {
	/**
	 * The argument is optional so that the bare literal also runs, and that case is handled by
	 * builder.runs below.
	 */
	override var arguments: Array<CommandArgument> = arrayOf(CommandArgument(this, "player", required = false))

	override fun build(builder: LiteralCommandBuilder<class_2168>) {
		builder.argument<class_2300>(arguments[0].key, class_2186.method_9305()) { playerArg ->
			requires {
				checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level)
			}

			runs {
				val player = playerArg(this).method_9811(source)

				healPlayer(player)
			}
		}

		builder.runs {
			val player = source.method_9207()

			healPlayer(player)
		}
	}

	private fun healPlayer (player: class_3222) {
		// Calls method_6033 with the same player's method_6063 value.
		player.method_6033(player.method_6063())
		val message = CommandResultMessage(ResultTypes.SUCCESS, this)
		// The success message is sent through the target player's method_43496, not through the
		// command source.
		player.method_43496(message
			.addArgs(player.method_5476().method_27661())
			.getMessage())
	}
}
