/*
 * Deletes one message by index from a stored broadcast, then saves and reloads the broadcaster
 * config.
 */
package space.torriren.servertoolbox.commands.chat

import space.torriren.servertoolbox.config.Configs

class RemoveBroadcastMessageAction(private val broadcastId: String, private val index: Int) : () -> Unit {
    override fun invoke() {
        // A missing id or an out-of-range index throws before anything is saved.
        Configs.BROADCASTER.broadcasts[broadcastId]!!.messages.removeAt(index)
        Configs.saveAndLoad(Configs.BROADCASTER)
    }
}
