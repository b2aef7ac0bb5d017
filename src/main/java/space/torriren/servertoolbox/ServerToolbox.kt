package space.torriren.servertoolbox

import net.fabricmc.api.ModInitializer
import net.silkmc.silk.core.event.Events
import net.silkmc.silk.core.event.Server
import space.torriren.servertoolbox.commands.chat.BroadcasterCommand
import space.torriren.servertoolbox.commands.chat.MotdCommand
import space.torriren.servertoolbox.commands.chat.RulesCommand
import space.torriren.servertoolbox.commands.items.LoreCommand
import space.torriren.servertoolbox.commands.items.RenameCommand
import space.torriren.servertoolbox.commands.player.FeedCommand
import space.torriren.servertoolbox.commands.player.FlyCommand
import space.torriren.servertoolbox.commands.player.GameModeCommand
import space.torriren.servertoolbox.commands.player.HealCommand
import space.torriren.servertoolbox.commands.player.KitCommand
import space.torriren.servertoolbox.commands.player.gui.StonecutterCommand
import space.torriren.servertoolbox.commands.player.gui.WorkbenchCommand
import space.torriren.servertoolbox.commands.teleportation.SpawnCommand
import space.torriren.servertoolbox.config.Configs
import space.torriren.servertoolbox.utils.Broadcaster

/**
 * The mod's entrypoint: loads the configs, registers every command, and starts the broadcaster
 * once the server has started.
 */
class ServerToolbox : ModInitializer {
    override fun onInitialize() {
        Configs.load()
        listOf(
            HealCommand("heal", null, 2),
            FeedCommand("feed", null, 2),
            GameModeCommand("gm", null, 2),
            FlyCommand("fly", null, 2),
            RenameCommand("rename", null, 2),
            LoreCommand("lore", null, 2),
            WorkbenchCommand("workbench", arrayOf("wb"), 2),
            StonecutterCommand("stonecutter", null, 2),
            SpawnCommand("spawn", null, 0),
            MotdCommand("motd", null, 0),
            RulesCommand("rules", null, 0),
            KitCommand("kit", null, 0),
            BroadcasterCommand("broadcaster", arrayOf("bc"), 3),
        ).forEach { it.register() }
        Events.Server.postStart.listen { Broadcaster.start(it.server) }
    }
}
