// Stand-in for Silk core's events: listeners of the server's start, called by the server.
package net.silkmc.silk.core.event

import net.minecraft.server.MinecraftServer

object Events

class Event<T> {
    private val listeners = ArrayList<(T) -> Unit>()

    fun listen(callback: (T) -> Unit) {
        listeners += callback
    }

    fun invoke(event: T) = listeners.forEach { it(event) }
}

object ServerEvents {
    class ServerEvent(val server: MinecraftServer)

    val postStart = Event<ServerEvent>()
}

@Suppress("unused")
val Events.Server get() = ServerEvents
