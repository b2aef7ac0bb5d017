/*
 * Registers a command that feeds either a named target player or, when no argument is given, the
 * sender. build attaches an optional player argument whose branch needs the "others" check at
 * ban-rights level, plus a bare branch for self use. Both paths end in feedPlayer, which passes 20
 * to the player's hunger object and messages that player.
 */
package space.torriren.servertoolbox.commands.player

import net.minecraft.class_1702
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

class FeedCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int,
) : CommandBase() {
    /**
     * build reads this argument's key by index 0, so its position matters.
     */
    override var arguments: Array<CommandArgument> = arrayOf(
        CommandArgument(this, "player", false),
    )

    /**
     * The success message goes to the fed player, not the sender, so feeding someone else sends
     * nothing back to the sender here.
     */
    private fun feedPlayer(player: class_3222) {
        val playerHunger: class_1702 = player.method_7344()
        playerHunger.method_7580(20)

        val message: CommandResultMessage = CommandResultMessage(ResultTypes.SUCCESS, this)
        player.method_43496(
            message.addArgs(player.method_5476().method_27661()).getMessage()
        )
    }

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        // consume arg 1
        builder.argument<class_2300>(arguments[0].key, class_2186.method_9305()) { playerArg ->
            // permission check when a target is given
            requires {
                // Only the target branch has this requirement, so the bare self branch stays open
                // to anyone allowed the base command.
                checkRequirements(
                    it,
                    "others",
                    PermissionLevel.BAN_RIGHTS.level,
                )
            }
            // feed the targeted player
            runs {
                // The selector is resolved against the command source to a single player.
                feedPlayer(playerArg().method_9811(source))
            }
        }
        // no target given: feed the sender
        builder.runs {
            feedPlayer(source.method_9207())
        }
    }
}
