/*
 * Holds one shared instance of each config; saveAndLoad writes a config, then reads it back into
 * that same instance.
 */
package space.torriren.servertoolbox.config

import java.nio.file.Path

object Configs {
    val folder: Path = Path.of("config", "server-toolbox")

    val BROADCASTER = BroadcasterConfig()
    val MESSAGES = MessagesConfig()
    val GENERAL = GeneralConfig()
    val KITS = KitsConfig()

    fun load() = listOf(BROADCASTER, MESSAGES, GENERAL, KITS).forEach(Config::load)

    fun saveAndLoad(config: Config) {
        config.save()
        config.load()
    }
}
