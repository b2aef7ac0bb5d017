package space.torriren.servertoolbox.commands.components

import com.mojang.brigadier.Command
import com.mojang.brigadier.builder.ArgumentBuilder
import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.commands.CommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.command

/**
 * A command of the toolbox: its literal, aliases and permission level, and the tree that build()
 * adds under the literal.
 */
abstract class CommandBase {
    /**
     * The literal is part of every permission node, so renaming it changes the permissions that
     * are needed.
     */
    abstract val literal: String
    abstract val aliases: Array<String>?
    abstract val permissionLevel: Int
    /**
     * The subclasses read these keys by position in build().
     */
    abstract var arguments: Array<CommandArgument>

    /**
     * Called inside register() after the root requirement is set, so every subcommand needs that
     * requirement as well.
     */
    abstract fun build(builder: LiteralCommandBuilder<class_2168>)

    /**
     * Asks for "server-toolbox.commands.<literal>.<node>", falling back to the permission level.
     */
    fun checkRequirements(source: class_2168, node: String, level: Int): Boolean =
        Permissions.check(source, "server-toolbox.commands.$literal.$node", level)

    /**
     * Registers the command and its aliases; using it at all needs
     * "server-toolbox.commands.<literal>" or the command's permission level.
     */
    fun register() = command(literal) {
        // The aliases share the same tree and requirement.
        aliases?.let { alias(*it) }
        requires { Permissions.check(it, "server-toolbox.commands.$literal", permissionLevel) }
        build(this)
    }

    /**
     * Adds a Brigadier builder function, whatever source type it was written for, to a node.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun CommandBuilder<class_2168, *>.addBrigadierBuilder(function: (Nothing, class_7157) -> Unit) {
        (brigadierBuilders as MutableList<(Any?, class_7157) -> Unit>).add(function as (Any?, class_7157) -> Unit)
    }

    /**
     * Makes the node run the command that create() makes around the node's earlier command.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <S> CommandBuilder<class_2168, *>.executes(create: (Command<S>?) -> Command<S>) =
        addBrigadierBuilder { builder: ArgumentBuilder<class_2168, *>, _ ->
            builder.executes(create(builder.command as Command<S>?) as Command<class_2168>)
        }
}
