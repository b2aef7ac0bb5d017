// Stand-in for Minecraft 1.20.4's screen handler factories and contexts (intermediary names).
package net.minecraft

class class_3917<T : class_1703>

interface class_3914 {
    companion object {
        /**
         * Keeps neither the world nor the position, unlike Minecraft's context, which holds both.
         */
        @JvmStatic fun method_17392(world: class_1937, pos: class_2338): class_3914 = object : class_3914 {}
    }
}

fun interface class_1270 {
    fun createMenu(syncId: Int, playerInventory: class_1661, player: class_1657): class_1703?
}

interface class_3908 : class_1270 {
    fun method_5476(): class_2561
}

class class_747(private val baseFactory: class_1270, private val name: class_2561) : class_3908 {
    override fun method_5476() = name
    override fun createMenu(syncId: Int, playerInventory: class_1661, player: class_1657) = baseFactory.createMenu(syncId, playerInventory, player)
}
