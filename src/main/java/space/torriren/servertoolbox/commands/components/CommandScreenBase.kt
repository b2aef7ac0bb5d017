/*
 * Provides a base for commands that open a screen for a player. build registers an optional player
 * argument, and both branches end in open. open gives the player a screen whose handler comes from
 * the subclass's getScreenHandler and whose title is built from type. Subclasses supply the
 * literal, aliases, permission level, type and handler.
 */
package space.torriren.servertoolbox.commands.components

import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1792
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_747
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.utils.ResultTypes

abstract class CommandScreenBase : CommandBase() {
    abstract override val literal: String
    abstract override val aliases: Array<String>?
    abstract override val permissionLevel: Int
    abstract val type: class_1792
    /**
     * Holds one argument, read by index 0 in build for both its key and its lookup.
     */
    override var arguments = arrayOf(
        CommandArgument(this, "player", false)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        builder.argument(arguments[0].key, class_2186.method_9305()) {
            // This check applies only to the branch that targets a named player, using the
            // "others" key and the BAN_RIGHTS level.
            requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }
            runs {
                open(source, class_2186.method_9315(this, arguments[0].key))
            }
        }
        // Without an argument the screen is opened for the executing player
        builder.runs {
            open(source, source.method_9207())
        }
    }

    /**
     * Called from open's factory lambda with the sync id, inventory and player that the lambda
     * receives.
     */
    abstract fun getScreenHandler(syncId: Int, inventory: class_1661, player: class_1657): class_1703

    fun open(source: class_2168, player: class_3222) {
        player.method_17355(
            class_747(
                { syncId, inventory, playerEntity ->
                    this.getScreenHandler(
                        syncId,
                        inventory!!,
                        playerEntity!!
                    )
                }, class_2561.method_43471(type.method_7876())
            )
        )
        // Confirmation is sent only when the source is a player acting on a different player, so
        // non-player sources and self-targeting get no message.
        if (source.method_44023() != null && source.method_44023()!!.method_5845() != player.method_5845()) {
            source.method_44023()!!.method_43496(
                CommandResultMessage(
                    ResultTypes.SUCCESS,
                    this
                ).addArgs(class_2561.method_43471(type.method_7876()), player.method_5477().method_27661()).getMessage()
            )
        }
    }
}
