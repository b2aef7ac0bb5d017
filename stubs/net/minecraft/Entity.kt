// Stand-in for Minecraft 1.20.4's entities and players (intermediary names): the state that commands read and change.
package net.minecraft

import com.mojang.authlib.GameProfile
import net.minecraft.server.MinecraftServer
import net.minecraft.server.printReceived
import java.util.OptionalInt
import java.util.UUID

interface class_5568 {
    fun method_24515(): class_2338
}

interface class_1275 {
    fun method_5477(): class_2561
    fun method_5476(): class_2561 = method_5477()
}

interface class_2165 {
    fun method_43496(message: class_2561)
}

abstract class class_1297(private var world: class_1937, private val uuid: UUID) : class_5568, class_1275 {
    private var pos = class_243(0.0, 0.0, 0.0)
    private var yaw = 0f
    private var pitch = 0f

    fun method_37908() = world
    fun method_5770() = world
    fun method_5845() = uuid.toString()
    fun method_23317() = pos.field_1352
    fun method_23318() = pos.field_1351
    fun method_23321() = pos.field_1350
    fun method_36454() = yaw
    fun method_36455() = pitch
    fun method_36456(yaw: Float) { this.yaw = yaw }
    fun method_36457(pitch: Float) { this.pitch = pitch }
    fun method_5814(x: Double, y: Double, z: Double) { pos = class_243(x, y, z) }
    override fun method_24515() = class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350)
    abstract fun method_5671(): class_2168

    fun method_51502(world: class_1937) { this.world = world }
}

abstract class class_1309(world: class_1937, uuid: UUID) : class_1297(world, uuid) {
    private var health = method_6063()

    fun method_6032() = health
    fun method_6033(health: Float) { this.health = health.coerceIn(0f, method_6063()) }
    /**
     * Fixed at 20 here; the game reads the max-health attribute.
     */
    fun method_6063() = 20f
    open fun method_6047() = class_1799.field_8037
}

class class_1702 {
    private var foodLevel = 20

    fun method_7586() = foodLevel
    fun method_7580(foodLevel: Int) { this.foodLevel = foodLevel }
}

class class_1656 {
    @JvmField var field_7479 = false
    @JvmField var field_7478 = false
    private var flySpeed = 0.05f

    fun method_7252() = flySpeed
    fun method_7248(flySpeed: Float) { this.flySpeed = flySpeed }
}

abstract class class_1657(world: class_1937, private val profile: GameProfile) : class_1309(world, profile.id) {
    private val hungerManager = class_1702()
    private val abilities = class_1656()
    private val inventory = class_1661(this)
    @JvmField var field_7512: class_1703? = null

    fun method_7334() = profile
    fun method_7344() = hungerManager
    fun method_31549() = abilities
    fun method_31548() = inventory
    override fun method_6047() = inventory.method_7391()
    override fun method_5477(): class_2561 = class_2561.method_43470(profile.name)
    fun method_7270(stack: class_1799) = inventory.method_7394(stack)
    open fun method_7355() {}
    open fun method_17355(factory: class_3908?): OptionalInt = OptionalInt.empty()
}

class class_3225(private val player: class_3222) {
    private var gameMode = class_1934.field_9215

    fun method_14257() = gameMode
    fun method_30118(gameMode: class_1934): Boolean {
        if (gameMode == this.gameMode) return false
        // Only the mode changes here; the game also resets the player's abilities for the mode and
        // tells other players.
        this.gameMode = gameMode
        return true
    }
}

class class_3222(@JvmField val field_13995: MinecraftServer, world: class_3218, profile: GameProfile) : class_1657(world, profile), class_2165 {
    @JvmField val field_13974 = class_3225(this)
    private var syncId = 0

    fun method_7336(gameMode: class_1934) = field_13974.method_30118(gameMode)
    fun method_51469() = method_37908() as class_3218

    fun method_14251(world: class_3218, x: Double, y: Double, z: Double, yaw: Float, pitch: Float) {
        method_51502(world)
        method_5814(x, y, z)
        method_36456(yaw)
        method_36457(pitch)
    }

    override fun method_43496(message: class_2561) = printReceived(method_7334().name, message)

    override fun method_17355(factory: class_3908?): OptionalInt {
        // The id only grows here, so 100 is followed by 101; the game wraps it as syncId % 100 +
        // 1, giving 1, and closes any open screen first.
        val handler = factory?.createMenu(++syncId, method_31548(), this) ?: return OptionalInt.empty()
        field_7512 = handler
        printReceived(method_7334().name, class_2561.method_43470("[screen opened] ").method_10852(factory.method_5476()))
        return OptionalInt.of(syncId)
    }

    override fun method_5671() = class_2168(this, class_243(method_23317(), method_23318(), method_23321()),
        class_241(method_36455(), method_36454()), method_51469(), field_13995.method_3835(method_7334()),
        method_7334().name, method_5476(), field_13995, this)
}

// The constants keep Minecraft's own names at run time (name is SURVIVAL...); the intermediary fields point at them.
enum class class_1934 {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    fun method_8383(): class_2561 = class_2561.method_48321("gameMode.${name.lowercase()}", name.lowercase().replaceFirstChar(Char::uppercase) + " Mode")

    companion object {
        @JvmField val field_9215 = SURVIVAL
        @JvmField val field_9220 = CREATIVE
        @JvmField val field_9216 = ADVENTURE
        @JvmField val field_9219 = SPECTATOR
    }
}

class class_3324 {
    private val players = ArrayList<class_3222>()

    fun method_14571(): MutableList<class_3222> = players
    fun method_14566(name: String) = players.firstOrNull { it.method_7334().name.equals(name, ignoreCase = true) }
    /**
     * Ignores overlay and logs nothing; the game puts overlay messages on the action bar and also
     * sends each one to the server console.
     */
    fun method_43514(message: class_2561, overlay: Boolean) = players.forEach { it.method_43496(message) }
}
