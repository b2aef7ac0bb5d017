/*
 * Builds the fly command and applies its changes to a player's abilities. fly toggles the caller,
 * fly <player> toggles another player, fly speed <speed> sets the caller's speed, and fly speed
 * <speed> <player> sets another player's speed. Targeting others needs the "others" node or ban
 * rights. Both toggleFlight and changeSpeed follow the change with the same call on the player and
 * send the reply to the affected player, not to the source.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.FloatArgumentType
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2300
import net.minecraft.class_3222
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

/**
 * Toggles a player's flight, or sets their fly speed.
 */
class FlyCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * Destructured by position in build(), so this order sets which key is player and which is
     * speed.
     */
    override var arguments = arrayOf(
        CommandArgument(this, "player", false),
        CommandArgument(this, "speed", unique = true)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        val (player, speed) = arguments.map { it.key }

        // The requires check applies to this node only, so a source without the others node or ban
        // rights keeps just the bare form.
        builder.argument<class_2300>(player, class_2186.method_9305()) { playerArg ->
            requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }
            runs { toggleFlight(playerArg().method_9811(source)) }
        }
        // The bare form targets the source itself.
        builder.runs { toggleFlight(source.method_9207()) }

        builder.literal("speed") {
            // The argument type rejects speeds below 0; no upper bound is set here.
            val speedNode = ArgumentCommandBuilder<class_2168, Float>(speed, FloatArgTypeFactory(FloatArgumentType.floatArg(0F)))
            speedNode.addBrigadierBuilder(SpeedSuggestionsSetter(speedNode))
            speedNode.executes<Any> { FlySelfSpeedCommand(it, this@FlyCommand, FloatArgGetter(speed)) }
            val playerNode = ArgumentCommandBuilder<class_2168, class_2300>(player, PlayerArgTypeFactory(class_2186.method_9305()))
            playerNode.requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }
            playerNode.executes<Any> { TargetPlayerFlyCommand(it, this@FlyCommand, PlayerArgGetter(player), FloatArgGetter(speed)) }
            speedNode.children += playerNode
            children += speedNode
        }
    }

    /**
     * Allows or forbids flying; taking it away also ends a flight under way.
     */
    private fun toggleFlight(player: class_3222) {
        val abilities = player.method_31549()
        // The second flag is cleared only when the first is now off, so a player who loses flight
        // does not stay in the air; enabling leaves the second flag as it was.
        abilities.field_7478 = !abilities.field_7478
        if (!abilities.field_7478) abilities.field_7479 = false
        // Runs after both flags are set, so it sees their new values; changeSpeed makes the same
        // call after its change.
        player.method_7355()
        player.method_43496(
            CommandResultMessage(ResultTypes.SUCCESS, this, if (abilities.field_7478) "enabled" else "disabled")
                .addArgs(player.method_5476().method_27661()).getMessage()
        )
    }

    /**
     * The speed is already at least 0 from the argument type; the reply carries the player's name
     * and the raw value.
     */
    fun changeSpeed(player: class_3222, speed: Float) {
        player.method_31549().method_7248(speed)
        player.method_7355()
        player.method_43496(
            CommandResultMessage(ResultTypes.SUCCESS, this, "speed").addArgs(player.method_5476().method_27661(), speed).getMessage()
        )
    }
}
