/*
 * Stores a new broadcast with only its timeout set under the given id, then saves and reloads the
 * broadcaster config.
 */
package space.torriren.servertoolbox.commands.chat

import space.torriren.servertoolbox.config.Configs
import space.torriren.servertoolbox.config.objects.broadcaster.Broadcast

class CreateBroadcastAction(private val broadcastId: String, private val broadcastTimeout: Int) : () -> Unit {
    override fun invoke() {
        val broadcasts = Configs.BROADCASTER.broadcasts
        // Any existing entry under this id is replaced.
        broadcasts[broadcastId] = Broadcast().apply { timeout = broadcastTimeout }
        Configs.saveAndLoad(Configs.BROADCASTER)
    }
}
