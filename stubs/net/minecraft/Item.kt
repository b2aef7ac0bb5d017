// Stand-in for Minecraft 1.20.4's items, item stacks and inventories (intermediary names).
package net.minecraft

interface class_1935 {
    fun method_8389(): class_1792
}

open class class_1792(settings: class_1793) : class_1935 {
    class class_1793

    override fun method_8389() = this
    fun method_7876(): String = class_7923.field_41178.method_10221(this).let { "item.${it.method_12836()}.${it.method_12832()}" }
}

object class_1802 {
    @JvmField val field_8162 = method_7991("air", class_1792(class_1792.class_1793()))
    @JvmField val field_20391 = method_7991("stone", class_1792(class_1792.class_1793()))
    @JvmField val field_8465 = method_7991("crafting_table", class_1792(class_1792.class_1793()))
    @JvmField val field_16305 = method_7991("stonecutter", class_1792(class_1792.class_1793()))

    private fun method_7991(id: String, item: class_1792) = class_2378.method_10230(class_7923.field_41178, class_2960(id), item)
}

/** A stack of an item, with its NBT (the custom name under display.Name, lore under display.Lore). */
class class_1799(item: class_1935, private var count: Int) {
    constructor(item: class_1935) : this(item, 1)

    private val item = item.method_8389()
    private var nbt: class_2487? = null

    fun method_7960() = item == class_1802.field_8162 || count <= 0
    fun method_7947() = if (method_7960()) 0 else count
    fun method_7969() = nbt
    fun method_7941(key: String) = nbt?.method_10580(key) as? class_2487
    fun method_7911(key: String) = method_7941(key) ?: class_2487().also {
        nbt = (nbt ?: class_2487()).apply { method_10566(key, it) }
    }

    fun method_7938() = method_7941("display")?.method_10545("Name") == true
    /**
     * Text in display.Name that is not valid JSON throws here, where Minecraft drops the name and
     * falls back to the item's own name.
     */
    fun method_7964(): class_2561 = method_7941("display")?.method_10558("Name")?.takeIf { it.isNotEmpty() }
        ?.let(class_2561.class_2562::method_10877) ?: class_2561.method_43471(item.method_7876())

    fun method_7977(name: class_2561?) = apply {
        if (name == null) method_7925() else method_7911("display").method_10582("Name", class_2561.class_2562.method_10867(name))
    }

    fun method_7925() {
        val display = method_7941("display") ?: return
        display.method_10551("Name")
        if (display.method_33133()) nbt?.method_10551("display")
    }

    fun method_7953(nbt: class_2487) = nbt.apply {
        method_10582("id", class_7923.field_41178.method_10221(item).toString())
        method_10567("Count", count.toByte())
        this@class_1799.nbt?.let { method_10566("tag", it.method_10707()) }
    }

    companion object {
        @JvmField val field_8037 = class_1799(class_1802.field_8162, 0)

        @JvmStatic fun method_7915(nbt: class_2487) =
            class_1799(class_7923.field_41178.method_10223(class_2960(nbt.method_10558("id")))!!, nbt.method_10571("Count").toInt()).apply {
                if (nbt.method_10545("tag")) this.nbt = nbt.method_10562("tag").method_10707()
            }
    }
}

interface class_1263 {
    fun method_5439(): Int
    fun method_5438(slot: Int): class_1799
    fun method_5447(slot: Int, stack: class_1799)
}

class class_1661(player: class_1657) : class_1263 {
    @JvmField var field_7545 = 0
    private val main = MutableList(36) { class_1799.field_8037 }

    override fun method_5439() = main.size
    override fun method_5438(slot: Int) = main[slot]
    override fun method_5447(slot: Int, stack: class_1799) { main[slot] = stack }
    fun method_7391() = main[field_7545]

    /** Puts the stack into the first empty slot. */
    fun method_7394(stack: class_1799): Boolean {
        // Stores the given stack object in the first empty main slot, without topping up a
        // matching stack first as Minecraft does, and leaves the given stack's count unchanged.
        val slot = main.indexOfFirst(class_1799::method_7960).takeIf { it >= 0 && !stack.method_7960() } ?: return false
        main[slot] = stack
        return true
    }
}
