// Stand-in for Minecraft 1.20.4's identifiers, registries, worlds and vectors (intermediary names).
package net.minecraft

import com.mojang.brigadier.StringReader

class class_2960(private val namespace: String, private val path: String) {
    /**
     * Accepts any characters, where Minecraft throws for characters that are not valid in a
     * namespace or path.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    fun method_12836() = namespace
    fun method_12832() = path
    override fun toString() = "$namespace:$path"
    override fun equals(other: Any?) = other is class_2960 && other.toString() == toString()
    override fun hashCode() = toString().hashCode()

    companion object {
        @JvmStatic fun method_12835(reader: StringReader): class_2960 {
            val start = reader.cursor
            // Letters of either case and non-ASCII letters are read here, while Minecraft stops at
            // anything outside lower-case a to z, digits and _-.:/.
            while (reader.canRead() && reader.peek().let { it.isLetterOrDigit() || it in "_-.:/" }) reader.skip()
            return class_2960(reader.string.substring(start, reader.cursor))
        }
    }
}

class class_5321<T> private constructor(private val registry: class_2960, private val value: class_2960) {
    fun method_29177() = value
    override fun toString() = "ResourceKey[$registry / $value]"
    override fun equals(other: Any?) = other is class_5321<*> && other.registry == registry && other.value == value
    override fun hashCode() = 31 * registry.hashCode() + value.hashCode()

    companion object {
        @JvmStatic fun <T> method_29179(registry: class_5321<out class_2378<T>>, value: class_2960) = class_5321<T>(registry.value, value)
        @JvmStatic fun <T> method_29180(registry: class_2960) = class_5321<class_2378<T>>(class_2960("root"), registry)
    }
}

interface class_2378<T> {
    fun method_10221(entry: T): class_2960?
    fun method_10223(id: class_2960?): T?

    companion object {
        // A second entry under the same id replaces the first here, whereas Minecraft's registry
        // throws on a duplicate id.
        @JvmStatic fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T =
            entry.also { (registry as class_7922<V>).entries[id] = it }
    }
}

/** A registry that answers its default entry for an unknown id. */
class class_7922<T>(private val defaultId: class_2960) : class_2378<T> {
    internal val entries = LinkedHashMap<class_2960, T>()
    override fun method_10221(entry: T) = entries.entries.firstOrNull { it.value == entry }?.key ?: defaultId
    override fun method_10223(id: class_2960?) = entries[id] ?: entries[defaultId]
}

object class_7923 {
    @JvmField val field_41178 = class_7922<class_1792>(class_2960("air"))
}

object class_7924 {
    @JvmField val field_41223 = class_5321.method_29180<class_1937>(class_2960("dimension"))
}

abstract class class_1937(private val registryKey: class_5321<class_1937>) {
    fun method_27983() = registryKey

    companion object {
        @JvmField val field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960("overworld"))
        @JvmField val field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960("the_nether"))
        @JvmField val field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960("the_end"))
    }
}

class class_3218(registryKey: class_5321<class_1937>) : class_1937(registryKey)

class class_2338(x: Int, y: Int, z: Int) {
    companion object {
        @JvmStatic fun method_49637(x: Double, y: Double, z: Double) =
            class_2338(Math.floor(x).toInt(), Math.floor(y).toInt(), Math.floor(z).toInt())
    }
}

class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double)

class class_241(@JvmField val field_1343: Float, @JvmField val field_1342: Float) {
    companion object {
        @JvmField val field_1340 = class_241(0f, 0f)
    }
}
