/*
 * Boots the mod: loads the four configs, registers thirteen commands with their literals, optional
 * aliases and permission levels, and starts the scheduled broadcasts once the server is running.
 * CommandBase.register checks each level unless a permission node grants access. Heal through
 * stonecutter need command rights, spawn, motd, rules and kit need none, and broadcaster needs ban
 * rights.
 */
package space.torriren.servertoolbox

import net.fabricmc.api.ModInitializer
import net.silkmc.silk.commands.PermissionLevel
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
        // Runs first, so the commands and the broadcaster read the loaded config instances rather
        // than their defaults; a missing file is written with its defaults here.
        Configs.load()
        // Each register call adds the aliases and the base permission check, then builds the
        // command's tree with build(); workbench and broadcaster also answer to wb and bc.
        listOf(
            HealCommand("heal", null, PermissionLevel.COMMAND_RIGHTS.level),
            FeedCommand("feed", null, PermissionLevel.COMMAND_RIGHTS.level),
            GameModeCommand("gm", null, PermissionLevel.COMMAND_RIGHTS.level),
            FlyCommand("fly", null, PermissionLevel.COMMAND_RIGHTS.level),
            RenameCommand("rename", null, PermissionLevel.COMMAND_RIGHTS.level),
            LoreCommand("lore", null, PermissionLevel.COMMAND_RIGHTS.level),
            WorkbenchCommand("workbench", arrayOf("wb"), PermissionLevel.COMMAND_RIGHTS.level),
            StonecutterCommand("stonecutter", null, PermissionLevel.COMMAND_RIGHTS.level),
            SpawnCommand("spawn", null, PermissionLevel.NONE.level),
            MotdCommand("motd", null, PermissionLevel.NONE.level),
            RulesCommand("rules", null, PermissionLevel.NONE.level),
            KitCommand("kit", null, PermissionLevel.NONE.level),
            BroadcasterCommand("broadcaster", arrayOf("bc"), PermissionLevel.BAN_RIGHTS.level),
        ).forEach { it.register() }
        // Broadcaster.start needs the MinecraftServer, both to run each send on the server thread
        // and to reach the player list, so it waits for the post-start event.
        Events.Server.postStart.listen { Broadcaster.start(it.server) }
    }
}
