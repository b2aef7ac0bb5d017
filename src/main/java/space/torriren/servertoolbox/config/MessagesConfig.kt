package space.torriren.servertoolbox.config

import eu.pb4.placeholders.api.PlaceholderContext
import eu.pb4.placeholders.api.Placeholders
import eu.pb4.placeholders.api.TextParserUtils
import net.minecraft.class_2561

class MessagesConfig : Config("messages.json") {
    /**
     * %player:name% is filled in by getFormattedMessage for the given context.
     */
    var motd = "<gold>Welcome to the server, %player:name%!"
    /**
     * The \n splits the rules into separate lines.
     */
    var rules = "<yellow>1. Be kind to each other.\n2. No griefing."

    /**
     * Parses the text format first, then fills the placeholders for the context.
     */
    fun getFormattedMessage(text: String, context: PlaceholderContext): class_2561 =
        Placeholders.parseText(TextParserUtils.formatText(text), context)
}
