/*
 * Builds a command that sends the configured message of the day to a player. With no argument it
 * goes to whoever runs the command, and with the "player" argument it goes to the resolved target,
 * which is gated by the "others" requirement at ban-rights level. Both paths end in showMessage,
 * which formats the message for that recipient.
 */
package space.torriren.servertoolbox.commands.chat

import eu.pb4.placeholders.api.PlaceholderContext
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2300
import net.minecraft.class_3222
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.config.Configs

class MotdCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int,
) : CommandBase() {
    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        // The argument node takes its name from the first declared argument, so arguments must
        // hold at least one entry before build runs.
        val name = arguments[0].key
        ArgumentCommandBuilder<class_2168, class_2300>(name) { class_2186.method_9305() }.run {
            requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }

            runs {
                showMessage(
                    getArgument<class_2300>(name, class_2300::class.java)
                        .method_9811(source),
                )
            }

            // Adding the node as a child of the literal makes the argument optional, because the
            // literal's own runs handler covers the bare form.
            builder.children.add(this)
        }

        builder.runs {
            showMessage(source.method_9207())
        }
    }

    fun showMessage(player: class_3222) {
        val motd = Configs.MESSAGES.motd
        // Placeholders resolve against values taken from this player, so each recipient can see
        // different text.
        val context = PlaceholderContext.of(player.method_7334(), player.field_13995)
        player.method_43496(Configs.MESSAGES.getFormattedMessage(motd, context))
    }

    /**
     * The initializer runs at construction, so index 0 exists by the time build reads it.
     */
    override var arguments: Array<CommandArgument> = arrayOf(CommandArgument(this, "player", false, false))
}
