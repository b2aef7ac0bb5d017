/*
 * Removes the broadcast under the given id, if present, then saves and reloads the broadcaster
 * config.
 */
package space.torriren.servertoolbox.commands.chat

import space.torriren.servertoolbox.config.Configs

class RemoveBroadcastAction(private val broadcastId: String) : () -> Unit {
    override fun invoke() {
        Configs.BROADCASTER.broadcasts.remove(broadcastId)
        Configs.saveAndLoad(Configs.BROADCASTER)
    }
}
