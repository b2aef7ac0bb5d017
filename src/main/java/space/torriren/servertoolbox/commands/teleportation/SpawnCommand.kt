/*
 * Teleports the running player to a spawn location stored in GeneralConfig.Spawn.spawnLocations,
 * keyed by a world id string. Without an argument, the key comes from getSpawnLocationKey for that
 * player. With a world argument, which is gated by checkRequirements, the world's own id is used.
 * On a hit, a coordinates message is sent before the move; otherwise a not_found error carrying
 * the id is sent.
 */
package space.torriren.servertoolbox.commands.teleportation

import net.minecraft.class_1937
import net.minecraft.class_2168
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_5321
import net.minecraft.class_7079
import net.minecraft.class_7924
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import net.silkmc.silk.core.entity.changePos

import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.config.GeneralConfig
import space.torriren.servertoolbox.config.objects.SpawnLocation
import space.torriren.servertoolbox.utils.ResultTypes

class SpawnCommand(
    override val literal: String, override val aliases: Array<String>?, override val permissionLevel: Int
) : CommandBase() {

    /**
     * arguments[0].key names the world argument that build registers.
     */
    override var arguments: Array<CommandArgument> = arrayOf( CommandArgument(this, "world", false) )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        // The world branch adds a requirement check under "worlds" at BAN_RIGHTS level, while the
        // bare form below passes null for the world.
        builder.argument(arguments[0].key, class_7079.method_41224(class_7924.field_41223)) { worldArg ->
            requires { checkRequirements(it, "worlds", PermissionLevel.BAN_RIGHTS.level) }
            runs { teleport(source.method_9207(), worldArg()) }
        }
        builder.runs { teleport(source.method_9207(), null) }
    }

    private fun teleport(player: class_3222, key: class_5321<class_1937>?) {
        // Without an explicit world, the player's configured spawn location is used
        val worldId = key?.method_29177()?.toString() ?: GeneralConfig.Spawn.getSpawnLocationKey(player)
        // For example, the id "minecraft:the_nether" with no entry in spawnLocations gives null
        // here, so the else branch reports not_found with that id.
        val spawnLocation: SpawnLocation? = GeneralConfig.Spawn.spawnLocations[worldId]
        when {
            !worldId.isNullOrEmpty() && spawnLocation != null -> {
                // Without an argument, the key is found by matching id strings among the server's
                // world keys. first throws NoSuchElementException if no world has that id, even
                // when a config entry exists.
                val worldKey = key ?: player.field_13995.method_29435().first { it.method_29177().toString() == worldId }
                player.method_43496(
                    CommandResultMessage(ResultTypes.SUCCESS, this, "teleported").addArgs(
                        class_2561.method_43470(worldKey.method_29177().toString()),
                        class_2561.method_43470("X: ${spawnLocation.location[0]}, " +
                                "Y: ${spawnLocation.location[1]}, " +
                                "Z: ${spawnLocation.location[2]}")
                    ).getMessage()
                )
                // The player is placed at the three location values in the resolved world, with
                // yaw taken from head and pitch 0.
                player.changePos(
                    spawnLocation.location[0],
                    spawnLocation.location[1],
                    spawnLocation.location[2],
                    player.field_13995.method_3847(worldKey),
                    spawnLocation.head,
                    0F)
            }
            else ->
                player.method_43496(
                    CommandResultMessage(ResultTypes.ERROR, this, "not_found")
                        .addArgs(class_2561.method_43470(worldId))
                        .getMessage()
                )
        }
    }
}
