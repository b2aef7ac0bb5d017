/*
 * Defines the rename command. build gives the node a greedy text argument whose executor renames
 * the held item, and gives the bare literal an executor that removes the name; both wrap whatever
 * executor the node already had. setName checks the held stack, then either removes the name or
 * parses the text into formatted text and applies it, messaging the player in every case.
 */
package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.arguments.StringArgumentType

import eu.pb4.placeholders.api.TextParserUtils

import net.minecraft.class_2168
import net.minecraft.class_3222
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder

import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

class RenameCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    override var arguments = arrayOf(
        CommandArgument(this, "text", true)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        val type = StringArgumentType.greedyString()
        // A greedy string takes the rest of the input, spaces included, so "/rename My Sword"
        // yields "My Sword".
        val arg = ArgumentCommandBuilder<class_2168, String>(arguments[0].key) { type }
        arg.brigadierBuilders.add {
            // Captured before executes replaces it, so the wrapper can run it first; this value
            // may be null.
            val previousCommand = command
            executes(RenameWithTextCommand(previousCommand, this@RenameCommand))
        }

        builder.children += arg

        builder.brigadierBuilders.add {
            val previousCommand = command
            executes(RenameClearCommand(previousCommand, this@RenameCommand))
        }
    }

    internal fun setName(player: class_3222, name: String?) {
        // With an empty stack in hand, the player gets an error and nothing changes.
        if (player.method_6047().method_7960()) {
            player.method_43496(CommandResultMessage(
                ResultTypes.ERROR,
                this
            ).getMessage())
            return
        }

        if(name.isNullOrEmpty()) {
            player.method_6047().method_7925()
            player.method_43496(CommandResultMessage(
                ResultTypes.SUCCESS,
                this,
                "removed"
            ).getMessage())
            return
        }

        val formattedName = TextParserUtils.formatText(name).method_27661()
            .method_27694 { it.method_10978(false) }

        player.method_6047().method_7977(formattedName)

        player.method_43496(CommandResultMessage(
            ResultTypes.SUCCESS,
            this
        ).addArgs(formattedName).getMessage())
    }
}
