/*
 * Builds a command's result message by appending an optional sub-key to its base translation key,
 * then styling it with decorate.
 */
package space.torriren.servertoolbox.commands.components

import space.torriren.servertoolbox.utils.AbstractResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

class CommandResultMessage(
    override val type: ResultTypes,
    command: CommandBase,
    key: String? = null
) : AbstractResultMessage() {
    override val key: String? = key
    override var translationString = "server-toolbox.messages.command.${command.literal}"

    init {
        // A null or empty key keeps the base key, while "done" appends ".done". decorate runs
        // last, so it sees the final string.
        key?.takeIf(String::isNotEmpty)?.let {
            translationString += ".$it"
        }
        decorate()
    }
}
