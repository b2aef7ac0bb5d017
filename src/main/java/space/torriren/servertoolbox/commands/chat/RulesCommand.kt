/*
 * Sends the configured rules message to a player. With no argument the caller receives it; with
 * the player argument, which needs an extra "others" requirement, the named target does. Both
 * paths end in showMessage.
 */
package space.torriren.servertoolbox.commands.chat

import eu.pb4.placeholders.api.PlaceholderContext
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2300
import net.minecraft.class_3222
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.config.Configs

class RulesCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * build reads this single argument by index, so it must stay first in the array.
     */
    override var arguments: Array<CommandArgument> = arrayOf(CommandArgument(this, "player", false))
    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        with(arguments[0]) {
            builder.argument<class_2300>(key, class_2186.method_9305()) { arg ->
                // Showing the rules to another player needs extra permission
                requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }
                runs {
                    // The argument is resolved against the command source when the command runs,
                    // giving the target player.
                    showMessage(arg().method_9811(source))
                }
            }
        }
        // Without an argument, the rules go to the source's own player.
        builder.runs { showMessage(source.method_9207()) }
    }

    /**
     * Placeholders in the rules text resolve against the receiving player, not the one who ran the
     * command.
     */
    fun showMessage(player: class_3222) {
        player.method_43496(Configs.MESSAGES.getFormattedMessage(
            Configs.MESSAGES.rules,
            PlaceholderContext.of(player.method_7334(), player.field_13995)
        ))
    }
}
