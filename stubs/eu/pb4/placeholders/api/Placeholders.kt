// Stand-in for Placeholder API 2.x: its simplified text format (<red>, <bold>, <#55FF55>, </...>) and its %player:name% placeholder.
package eu.pb4.placeholders.api

import com.mojang.authlib.GameProfile
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.class_5250
import net.minecraft.class_5251
import net.minecraft.class_8828
import net.minecraft.server.MinecraftServer

class PlaceholderContext private constructor(val server: MinecraftServer, val gameProfile: GameProfile?) {
    companion object {
        @JvmStatic fun of(profile: GameProfile, server: MinecraftServer) = PlaceholderContext(server, profile)
    }
}

object Placeholders {
    private val placeholder = Regex("%([a-z0-9_]+:[a-z0-9_/]+)%")

    /** Replaces the known placeholders in every literal part of the text; unknown ones stay as written. */
    @JvmStatic fun parseText(text: class_2561, context: PlaceholderContext): class_2561 {
        val content = text.method_10851()
        val parsed = class_5250(if (content !is class_8828) content else class_8828.method_54232(
            placeholder.replace(content.comp_737()) { value(it.groupValues[1], context) ?: it.value }), listOf(), text.method_10866())
        text.method_10855().forEach { parsed.method_10852(parseText(it, context)) }
        return parsed
    }

    private fun value(id: String, context: PlaceholderContext) = when (id) {
        "player:name" -> context.gameProfile?.name
        else -> null
    }
}

object TextParserUtils {
    private val tag = Regex("<(/?)([^<>]*)>")
    private val colors = mapOf(
        "black" to 0x000000, "dark_blue" to 0x0000AA, "dark_green" to 0x00AA00, "dark_aqua" to 0x00AAAA,
        "dark_red" to 0xAA0000, "dark_purple" to 0xAA00AA, "blue" to 0x5555FF, "aqua" to 0x55FFFF, "light_purple" to 0xFF55FF,
    )

    /** Parses the tags into styled text; a closing tag ends the innermost open one, an unknown tag stays as text. */
    @JvmStatic fun formatText(text: String): class_2561 {
        val root = class_2561.method_43473()
        val styles = ArrayDeque(listOf(class_2583.field_24360))
        var last = 0
        for (match in tag.findAll(text)) {
            val (closing, name) = match.destructured
            val reset = closing.isNotEmpty() || name == "reset" || name == "r"
            val style = if (reset) null else apply(styles.last(), name.lowercase()) ?: continue
            if (match.range.first > last) root.method_10852(class_2561.method_43470(text.substring(last, match.range.first)).method_10862(styles.last()))
            last = match.range.last + 1
            when {
                style != null -> styles.addLast(style)
                closing.isEmpty() -> while (styles.size > 1) styles.removeLast()
                styles.size > 1 -> styles.removeLast()
            }
        }
        if (last < text.length) root.method_10852(class_2561.method_43470(text.substring(last)).method_10862(styles.last()))
        return root
    }

    private fun apply(style: class_2583, tag: String): class_2583? = when (tag.substringBefore(':')) {
        "bold", "b" -> style.method_10982(true)
        "italic", "i", "em" -> style.method_10978(true)
        "underline", "underlined", "u" -> style.method_30938(true)
        "strikethrough", "st" -> style.method_36140(true)
        "color", "c" -> color(tag.substringAfter(':'))?.let(style::method_27703)
        else -> color(tag)?.let(style::method_27703)
    }

    private fun color(name: String): class_5251? = when {
        name.startsWith("#") -> name.substring(1).toIntOrNull(16)?.let(class_5251::method_27717)
        else -> class_124.method_533(name)?.let(class_5251::method_27718) ?: colors[name]?.let(class_5251::method_27717)
    }
}
