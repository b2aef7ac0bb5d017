// Stand-in for Minecraft 1.20.4's NBT classes (intermediary names): compounds, lists, strings, bytes and SNBT text.
package net.minecraft

import com.mojang.brigadier.StringReader

/** An NBT element; toString() gives its SNBT text. */
interface class_2520 {
    fun method_10714(): String
    fun method_10707(): class_2520
    fun method_10711(): Byte

    companion object {
        const val field_33251: Byte = 1
        const val field_33258: Byte = 8
        const val field_33259: Byte = 9
        const val field_33260: Byte = 10
    }
}

class class_2487 : class_2520 {
    private val entries = LinkedHashMap<String, class_2520>()

    fun method_10566(key: String, element: class_2520) = entries.put(key, element)
    fun method_10580(key: String) = entries[key]
    fun method_10545(key: String) = key in entries
    fun method_10551(key: String) { entries.remove(key) }
    fun method_33133() = entries.isEmpty()
    fun method_10582(key: String, value: String) { entries[key] = class_2519.method_23256(value) }
    fun method_10558(key: String) = (entries[key] as? class_2519)?.method_10714() ?: ""
    fun method_10567(key: String, value: Byte) { entries[key] = class_2481.method_23233(value) }
    fun method_10571(key: String) = (entries[key] as? class_2514)?.method_10698() ?: 0
    fun method_10562(key: String) = entries[key] as? class_2487 ?: class_2487()
    fun method_10554(key: String, type: Byte) =
        (entries[key] as? class_2499)?.takeIf { it.isEmpty() || it[0].method_10711() == type } ?: class_2499()

    override fun method_10711() = class_2520.field_33260
    override fun method_10707() = class_2487().also { copy -> entries.forEach { (k, v) -> copy.entries[k] = v.method_10707() } }
    override fun method_10714() = entries.entries.joinToString(",", "{", "}") { (k, v) ->
        (if (k.matches(Regex("[A-Za-z0-9._+-]+"))) k else class_2519.quote(k)) + ":" + v
    }
    override fun toString() = method_10714()
}

class class_2499 : ArrayList<class_2520>(), class_2520 {
    fun method_10608(index: Int) = (getOrNull(index) as? class_2519)?.method_10714() ?: ""
    override fun method_10711() = class_2520.field_33259
    override fun method_10707() = class_2499().also { copy -> forEach { copy += it.method_10707() } }
    override fun method_10714() = joinToString(",", "[", "]")
    override fun toString() = method_10714()
}

class class_2519(private val value: String) : class_2520 {
    override fun method_10711() = class_2520.field_33258
    override fun method_10707() = this
    override fun method_10714() = value
    override fun toString() = quote(value)

    companion object {
        @JvmStatic fun method_23256(value: String) = class_2519(value)
        internal fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    }
}

abstract class class_2514 : class_2520 {
    abstract fun method_10698(): Byte
}

class class_2481(private val value: Byte) : class_2514() {
    override fun method_10698() = value
    override fun method_10711() = class_2520.field_33251
    override fun method_10707() = this
    override fun method_10714() = "${value}b"
    override fun toString() = method_10714()

    companion object {
        @JvmStatic fun method_23233(value: Byte) = class_2481(value)
    }
}

/** Reads SNBT text: compounds, lists, quoted or plain strings, and bytes such as 1b. */
class class_2522(private val reader: StringReader) {
    fun method_10721(): class_2487 {
        val compound = class_2487()
        expect('{')
        while (reader.peekAfterSpace() != '}') {
            if (!compound.method_33133()) expect(',')
            reader.skipWhitespace()
            val key = reader.readString()
            expect(':')
            compound.method_10566(key, readValue())
        }
        expect('}')
        return compound
    }

    private fun readValue(): class_2520 = when (reader.peekAfterSpace()) {
        '{' -> method_10721()
        '[' -> class_2499().also { list ->
            expect('[')
            while (reader.peekAfterSpace() != ']') {
                if (list.isNotEmpty()) expect(',')
                list += readValue()
            }
            expect(']')
        }
        '"', '\'' -> class_2519(reader.readQuotedString())
        else -> reader.readUnquotedString().let {
            // Only byte literals become number tags here, and one out of byte range such as 300b
            // throws; Minecraft also reads plain integers, other suffixed numbers, true and false
            // as number tags, and keeps a number that does not fit as a string.
            if (it.matches(Regex("-?\\d+[bB]"))) class_2481(it.dropLast(1).toByte()) else class_2519(it)
        }
    }

    private fun StringReader.peekAfterSpace(): Char {
        skipWhitespace()
        if (!canRead()) throw IllegalArgumentException("Unexpected end of SNBT: $string")
        return peek()
    }

    private fun expect(char: Char) {
        if (reader.peekAfterSpace() != char) throw IllegalArgumentException("Expected '$char' at ${reader.cursor} in SNBT: ${reader.string}")
        reader.skip()
    }

    companion object {
        /**
         * Text after the closing brace is ignored and bad input throws IllegalArgumentException,
         * where Minecraft rejects trailing data and throws CommandSyntaxException.
         */
        @JvmStatic fun method_10718(snbt: String) = class_2522(StringReader(snbt)).method_10721()
    }
}
