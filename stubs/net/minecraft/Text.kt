// Stand-in for Minecraft 1.20.4's text classes (intermediary names): styled, translatable text and its JSON form.
package net.minecraft

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mojang.brigadier.Message
import java.util.function.UnaryOperator

interface class_7417

interface class_8828 : class_7417 {
    fun comp_737(): String

    class class_2585(private val string: String) : class_8828 {
        override fun comp_737() = string
    }

    companion object {
        @JvmStatic fun method_54232(string: String): class_8828 = class_2585(string)
    }
}

class class_2588(private val key: String, private val fallback: String?, private val args: Array<out Any?>) : class_7417 {
    fun method_11022() = key
    fun method_48323() = fallback
    fun method_11023() = args
}

abstract class class_2477 {
    abstract fun method_4679(key: String, fallback: String): String
    abstract fun method_4678(key: String): Boolean

    companion object {
        private var instance: class_2477 = object : class_2477() {
            override fun method_4679(key: String, fallback: String) = fallback
            override fun method_4678(key: String) = false
        }
        @JvmStatic fun method_10517() = instance
        @JvmStatic fun method_29427(language: class_2477) { instance = language }
    }
}

/**
 * Only seven of Minecraft's formattings are defined here, all of them colours.
 */
enum class class_124(private val formatName: String, @JvmField val field_1053: Int?) {
    field_1068("white", 0xFFFFFF), field_1063("dark_gray", 0x555555), field_1080("gray", 0xAAAAAA),
    field_1060("green", 0x55FF55), field_1061("red", 0xFF5555), field_1054("yellow", 0xFFFF55),
    field_1065("gold", 0xFFAA00);

    fun method_537() = formatName

    companion object {
        @JvmStatic fun method_533(name: String?): class_124? = entries.firstOrNull { it.formatName == name?.lowercase() }
    }
}

class class_5251 private constructor(private val rgb: Int, private val name: String?) {
    fun method_27721() = name ?: String.format("#%06X", rgb)

    companion object {
        @JvmStatic fun method_27717(rgb: Int) = class_5251(rgb and 0xFFFFFF, null)
        @JvmStatic fun method_27718(formatting: class_124) = formatting.field_1053?.let { class_5251(it, formatting.method_537()) }
    }
}

/** Style: a colour and the bold, italic, underlined and strikethrough flags (null: not set). */
class class_2583 private constructor(private val color: class_5251?, private val flags: Map<String, Boolean>) {
    fun method_10966() = flags["italic"] == true
    fun method_27703(color: class_5251?) = class_2583(color, flags)
    fun method_10977(formatting: class_124?) = method_27703(formatting?.let(class_5251::method_27718))
    fun method_10982(bold: Boolean?) = with("bold", bold)
    fun method_10978(italic: Boolean?) = with("italic", italic)
    fun method_30938(underline: Boolean?) = with("underlined", underline)
    fun method_36140(strikethrough: Boolean?) = with("strikethrough", strikethrough)

    private fun with(flag: String, value: Boolean?) = class_2583(color, if (value == null) flags - flag else flags + (flag to value))

    internal fun toJson(json: JsonObject) {
        color?.let { json.addProperty("color", it.method_27721()) }
        flags.forEach { (flag, value) -> json.addProperty(flag, value) }
    }

    companion object {
        @JvmField val field_24360 = class_2583(null, emptyMap())

        internal fun fromJson(json: JsonObject): class_2583 {
            val color = json.get("color")?.asString?.let {
                if (it.startsWith("#")) class_5251.method_27717(it.substring(1).toInt(16))
                else class_124.method_533(it)?.let(class_5251::method_27718)
            }
            return class_2583(color, listOf("bold", "italic", "underlined", "strikethrough")
                .filter(json::has).associateWith { json.get(it).asBoolean })
        }
    }
}

interface class_2561 : Message {
    fun method_10851(): class_7417
    fun method_10866(): class_2583
    fun method_10855(): List<class_2561>
    fun method_27661(): class_5250 = class_5250(method_10851(), method_10855(), method_10866())

    /** The plain text, translations looked up in the current language. */
    override fun getString(): String = when (val content = method_10851()) {
        is class_8828 -> content.comp_737()
        is class_2588 -> {
            val template = class_2477.method_10517().method_4679(content.method_11022(), content.method_48323() ?: content.method_11022())
            val args = content.method_11023().map { if (it is class_2561) it.string else it.toString() }.toTypedArray()
            // Java's String.format applies any format specifier here, while Minecraft's
            // translatable text handles only %s, %n$s and %%; a template that String.format
            // rejects is shown unformatted.
            try { String.format(template, *args) } catch (e: java.util.IllegalFormatException) { template }
        }
        else -> ""
    } + method_10855().joinToString("") { it.string }

    object class_2562 {
        @JvmStatic fun method_10867(text: class_2561): String = toJson(text).toString()

        @JvmStatic fun method_10877(json: String): class_5250? = fromJson(JsonParser.parseString(json))

        private fun toJson(text: class_2561): JsonObject = JsonObject().apply {
            when (val content = text.method_10851()) {
                is class_8828 -> addProperty("text", content.comp_737())
                is class_2588 -> {
                    addProperty("translate", content.method_11022())
                    content.method_48323()?.let { addProperty("fallback", it) }
                    if (content.method_11023().isNotEmpty()) add("with", JsonArray().apply {
                        content.method_11023().forEach { if (it is class_2561) add(toJson(it)) else add(it.toString()) }
                    })
                }
            }
            text.method_10866().toJson(this)
            if (text.method_10855().isNotEmpty()) add("extra", JsonArray().apply { text.method_10855().forEach { add(toJson(it)) } })
        }

        private fun fromJson(json: com.google.gson.JsonElement): class_5250 {
            // A JSON array is read as one string here and fails unless it has a single element,
            // where Minecraft makes its first element the parent and the rest its siblings.
            if (!json.isJsonObject) return class_2561.method_43470(json.asString)
            val obj = json.asJsonObject
            val text = if (obj.has("translate")) class_5250(class_2588(obj.get("translate").asString, obj.get("fallback")?.asString,
                obj.getAsJsonArray("with")?.map { fromJson(it) }?.toTypedArray() ?: arrayOf()), listOf(), class_2583.field_24360)
            else class_2561.method_43470(obj.get("text")?.asString ?: "")
            obj.getAsJsonArray("extra")?.forEach { text.method_10852(fromJson(it)) }
            return text.method_10862(class_2583.fromJson(obj))
        }
    }

    companion object {
        @JvmStatic fun method_43470(string: String): class_5250 = class_5250(class_8828.method_54232(string), listOf(), class_2583.field_24360)
        @JvmStatic fun method_43473(): class_5250 = method_43470("")
        @JvmStatic fun method_43471(key: String): class_5250 = method_43469(key)
        @JvmStatic fun method_43469(key: String, vararg args: Any?): class_5250 = class_5250(class_2588(key, null, args), listOf(), class_2583.field_24360)
        @JvmStatic fun method_48321(key: String, fallback: String?): class_5250 = class_5250(class_2588(key, fallback, arrayOf()), listOf(), class_2583.field_24360)
        @JvmStatic fun method_30163(string: String?): class_2561 = method_43470(string ?: "")
    }
}

class class_5250(private val content: class_7417, siblings: List<class_2561>, private var style: class_2583) : class_2561 {
    private val siblings = siblings.toMutableList()

    override fun method_10851() = content
    override fun method_10866() = style
    override fun method_10855(): List<class_2561> = siblings
    fun method_10862(style: class_2583) = apply { this.style = style }
    fun method_27694(styleUpdater: UnaryOperator<class_2583>) = method_10862(styleUpdater.apply(style))
    fun method_27692(formatting: class_124) = method_10862(style.method_10977(formatting))
    fun method_10852(text: class_2561) = apply { siblings += text }
    fun method_27693(string: String) = method_10852(class_2561.method_43470(string))
    override fun toString() = string
}
