// Stand-in for Minecraft 1.20.4's MinecraftServer and PlayerManager: three worlds, the online players, the console and the server thread.
package net.minecraft.server

import com.mojang.authlib.GameProfile
import net.minecraft.class_1937
import net.minecraft.class_2165
import net.minecraft.class_2168
import net.minecraft.class_241
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3324
import net.minecraft.class_5321
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class MinecraftServer : class_2165, Executor {
    private val thread = Executors.newSingleThreadExecutor { Thread(it, "Server thread").apply { isDaemon = true } }
    private val worlds = listOf(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181).associateWith(::class_3218)
    private val playerManager = class_3324()

    /** Operator levels by player name, as the host's arguments give them. */
    internal val operators = HashMap<String, Int>()

    fun method_29435() = worlds.keys
    fun method_3847(key: class_5321<class_1937>) = worlds[key]
    fun method_30002() = worlds.getValue(class_1937.field_25179)
    fun method_3760() = playerManager
    fun method_3835(profile: GameProfile) = operators[profile.name] ?: 0
    fun method_3739() = class_2168(this, class_243(0.0, 0.0, 0.0), class_241.field_1340, method_30002(), 4, "Server",
        class_2561.method_43470("Server"), this, null)

    /**
     * Records the text and prints it as [Server] text, where Minecraft writes it to the server
     * log.
     */
    override fun method_43496(message: class_2561) = printReceived("Server", message)
    override fun execute(command: Runnable) = thread.execute(command)

    internal fun stop() = thread.shutdownNow()
}
