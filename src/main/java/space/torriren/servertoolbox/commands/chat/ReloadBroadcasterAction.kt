/*
 * A callable object that reloads the broadcaster configuration through Configs.BROADCASTER.load()
 * whenever it is invoked.
 */
package space.torriren.servertoolbox.commands.chat

import space.torriren.servertoolbox.config.Configs

object ReloadBroadcasterAction : () -> Unit {
    private fun loadBroadcaster() {
        Configs.BROADCASTER.load()
    }

    override fun invoke() {
        loadBroadcaster()
    }
}
