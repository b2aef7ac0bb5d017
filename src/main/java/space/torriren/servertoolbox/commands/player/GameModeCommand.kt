/*
 * Registers a game mode command whose integer mode argument (0 to 3, with named tooltip
 * suggestions) may be followed by an optional target player. Both branches of the command tree
 * built in build end in changeMode. changeMode maps the number to a mode constant, checks a
 * permission node for that mode against the command source, then either reports an error to the
 * source or sets the mode and tells the target player.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.Message
import com.mojang.brigadier.arguments.IntegerArgumentType

import net.minecraft.class_1934
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel

import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

class GameModeCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * These entries describe the required integer "mode" and optional "player" arguments that
     * build registers.
     */
    override var arguments = arrayOf(
        CommandArgument(this, "mode", ofInt = true),
        CommandArgument(this, "player", required = false)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        builder.apply {
            // The parser rejects values outside 0..3, such as 4, before any runs block is reached.
            argument("mode", IntegerArgumentType.integer(0, 3)) { modeArg ->
                suggestListWithTooltips {
                    // Each suggested integer carries a tooltip label, so 1 is offered with the
                    // label CREATIVE.
                    arrayListOf(
                        0 to Message { "SURVIVAL" },
                        1 to Message { "CREATIVE" },
                        2 to Message { "ADVENTURE" },
                        3 to Message { "SPECTATOR" }
                    )
                }

                // Changing another player's mode needs the "others" permission
                argument("player", class_2186.method_9305()) { playerArg ->
                    requires { checkRequirements(it, "others", PermissionLevel.COMMAND_RIGHTS.level) }
                    runs {
                        // Passing true makes changeMode check the sender's "others.modes." permission
                        // node instead of "modes.".
                        changeMode(modeArg(), playerArg().method_9811(source), true, source)
                    }
                }

                runs {
                    // Without a player argument, the sender's own player is the target.
                    changeMode(modeArg(), source.method_9207())
                }
            }
        }
    }


    /**
     * The source defaults to the player's own command source, so permission checks then apply to
     * the player.
     */
    fun changeMode(gameMode: Int, player: class_3222, others: Boolean = false, source: class_2168 = player.method_5671()) {
        // Values outside 0..3 fall back to the same constant as 0.
        val mode = when (gameMode) {
            0 -> class_1934.field_9215
            1 -> class_1934.field_9220
            2 -> class_1934.field_9216
            3 -> class_1934.field_9219
            else -> class_1934.field_9215
        }

        // The node ends in the constant's name, so the mode chosen for 2 yields "modes." plus that
        // name.
        val permissionNode = if (others) "others.modes." + mode.name else "modes." + mode.name
        if (!checkRequirements(source, permissionNode, PermissionLevel.COMMAND_RIGHTS.level)) {

            source.method_45068(
                CommandResultMessage(ResultTypes.ERROR, this)
                    .addArgs(class_2561.method_43470(mode.name))
                    .getMessage()
            )
            // The early return leaves the player's mode unchanged when the check fails.
            return
        }

        player.method_7336(mode)

        // The success message goes to the target player, not to the sender, with copies of the
        // player's name and the mode's text as arguments.
        player.method_43496(
            CommandResultMessage(ResultTypes.SUCCESS, this)
                .addArgs(player.method_5476().method_27661(), mode.method_8383().method_27661())
                .getMessage()
        )

    }

}
