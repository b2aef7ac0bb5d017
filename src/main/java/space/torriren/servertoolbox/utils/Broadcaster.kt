package space.torriren.servertoolbox.utils

import eu.pb4.placeholders.api.TextParserUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import net.minecraft.server.MinecraftServer
import space.torriren.servertoolbox.config.Configs

/**
 * Sends each broadcast's messages to every player, one every timeout seconds, in order and
 * cycling.
 */
object Broadcaster {
    val tasks = ArrayList<ScheduledFuture<*>>()
    /**
     * The next index for each broadcast id. stop() never clears it, so a restart goes on where the
     * cycle was.
     */
    val orders = HashMap<String, Int>()
    /**
     * A daemon thread, so it never keeps the JVM alive. The single thread only keeps time; the
     * sending is handed to the server thread.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor { Thread(it, "Broadcaster").apply { isDaemon = true } }

    /**
     * Schedules every broadcast of the config that has messages; the sending runs on the server
     * thread.
     */
    fun start(server: MinecraftServer) {
        Configs.BROADCASTER.broadcasts.filterValues { it.messages.isNotEmpty() }.forEach { (id, broadcast) ->
            val period = broadcast.timeout.toLong()
            // The first message is sent after one full period, not at start.
            tasks += scheduler.scheduleAtFixedRate({ server.execute { send(server, id) } }, period, period, TimeUnit.SECONDS)
        }
    }

    fun stop() {
        // cancel(false) does not interrupt a running tick; such a tick only queues work on the
        // server.
        tasks.forEach { it.cancel(false) }
        tasks.clear()
    }

    /**
     * Stops the tasks, applies the change and starts them again from the config, even when the
     * change fails.
     */
    fun applyChangesSafely(server: MinecraftServer, action: () -> Unit) {
        // Stopped first, so no task sends while the config is being changed.
        stop()
        try {
            action()
        } finally {
            start(server)
        }
    }

    private fun send(server: MinecraftServer, id: String) {
        // A broadcast that was removed or emptied since it was scheduled is skipped.
        val messages = Configs.BROADCASTER.broadcasts[id]?.messages?.takeIf { it.isNotEmpty() } ?: return
        // With a stored 5 and 3 messages, the index is 2 and 3 is stored, so the next send uses 0.
        // The modulo also keeps the index in range after lines are removed.
        val index = (orders[id] ?: 0) % messages.size
        orders[id] = index + 1
        server.method_3760().method_43514(TextParserUtils.formatText(messages[index]), false)
    }
}
