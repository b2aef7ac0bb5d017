/*
 * Describes one argument of a CommandBase and renders it as styled usage text. Name and
 * description keys are scoped to the command when unique and shared otherwise. The brackets
 * property picks the delimiters, and argumentLiteral wraps them around either the name or the
 * literal choices, colored by kind.
 */
package space.torriren.servertoolbox.commands.components

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_5250

import space.torriren.servertoolbox.utils.UniqueColors

class CommandArgument(
    val command: CommandBase, val key: String,
    val required: Boolean = true, val unique: Boolean = false,
    val literals: Array<String>? = null, val ofInt: Boolean = false
) {
    /**
     * For example, a unique argument "player" on a command whose literal is "kick" gives
     * server-toolbox.commands.kick.arguments.player.name.
     */
    val name: String get() = if (unique)
        "server-toolbox.commands.${command.literal}.arguments.${this.key}.name"
    else
        "server-toolbox.arguments.${this.key}.name"


    val description: String
        get() = if (unique)
            "server-toolbox.commands.${command.literal}.arguments.${this.key}.description"
        else
            "server-toolbox.arguments.${this.key}.description"

    // Literal choices use square brackets; otherwise angle brackets, wrapped in square ones when optional
    val brackets: Pair<String, String>
        get() = literals?.run { if (isNotEmpty()) "[" to "]" else null }
            ?: if (required) "<" to ">" else "[<" to ">]"

    val argumentLiteral: class_5250 get() = brackets.run {
        // Like brackets, this treats an empty literals array as absent, so the two always agree.
        val argumentName = if (literals.isNullOrEmpty()) class_2561.method_48321(name, key)
        else class_2561.method_43470(literals!!.joinToString(" | "))

        argumentName.method_27694 {
            // Literal choices are checked first, so a required argument with literals still gets
            // the literal color.
            when {
                !literals.isNullOrEmpty() -> it.method_10977(class_124.field_1068)
                required -> it.method_27703(UniqueColors.WARNING)
                else -> it.method_10977(class_124.field_1063)
            }
        }
        // For literals ["a", "b"], this yields "[a | b]".
        class_2561.method_43470(first)
            .method_10852(
                argumentName
            )
            .method_27693(second)
            .method_27694 {
                it.method_10977(class_124.field_1080)
            }
    }
}
