/*
 * Builds the broadcaster command tree and carries out its changes to the scheduled broadcasts.
 * Each change that touches scheduling goes through Broadcaster.applyChangesSafely, which stops all
 * tasks, runs the change and schedules again from Configs.BROADCASTER, so the tasks are rebuilt
 * from the config after the change. Results and errors go back to the command source as translated
 * messages tinted by their result type.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import eu.pb4.placeholders.api.TextParserUtils
import net.minecraft.class_2168
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.config.Configs
import space.torriren.servertoolbox.utils.Broadcaster
import space.torriren.servertoolbox.utils.ResultTypes

/**
 * Manages the scheduled broadcasts: create, remove, set, reload and list.
 */
class BroadcasterCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * The order matters: build() destructures the keys by position into id, timeout, line and
     * text, so reordering this array changes which key each node uses.
     */
    override var arguments = arrayOf(
        CommandArgument(this, "id", unique = true),
        CommandArgument(this, "timeout", unique = true),
        CommandArgument(this, "line", false, unique = true),
        CommandArgument(this, "text")
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        val (id, timeout, line, text) = arguments.map { it.key }

        // create <id> <timeout>: the floor of 1 matters because the timeout becomes the fixed-rate
        // period in seconds, and scheduleAtFixedRate throws on a period of zero.
        builder.literal("create") {
            val idNode = ArgumentCommandBuilder<class_2168, String>(id, StringArgumentTypeProvider)
            val timeoutNode = ArgumentCommandBuilder<class_2168, Int>(timeout, IntArgumentTypeProvider(IntegerArgumentType.integer(1)))
            timeoutNode.executes<Any?> {
                CreateBroadcastCommand(it, this@BroadcasterCommand, ArgumentGetter(id)::invoke, NestedIntArgumentGetter(timeout)::invoke)
            }
            idNode.children += timeoutNode
            children += idNode
        }

        // remove <id> drops the whole broadcast, and remove <id> <line> drops one message; beyond
        // the floor of 0, the line is checked against the list in removeBroadcastMessage.
        builder.literal("remove") {
            val idNode = ArgumentCommandBuilder<class_2168, String>(id, ReifiedStringArgumentType)
            idNode.addBrigadierBuilder(SuggestBroadcastsInitializer(idNode, this@BroadcasterCommand))
            idNode.executes<Any?> { RemoveBroadcastCommand(it, this@BroadcasterCommand, ArgumentGetter(id)::invoke) }
            val lineNode = ArgumentCommandBuilder<class_2168, Int>(line, ScopedIntArgumentTypeProvider(IntegerArgumentType.integer(0)))
            lineNode.executes<Any> {
                RemoveBroadcastRunCommand(it, this@BroadcasterCommand, StringArgumentGetter(id), ScopedIntArgumentGetter(line))
            }
            idNode.children += lineNode
            children += idNode
        }

        builder.literal("set") {
            val idNode = ArgumentCommandBuilder<class_2168, String>(id, StringArgumentTypeProvider)
            idNode.addBrigadierBuilder(SuggestBroadcastsInitializer(idNode, this@BroadcasterCommand))
            // The line comes before the text, so "set news 1 World" reads 1 as the line.
            val lineNode = ArgumentCommandBuilder<class_2168, Int>(line, ConstantIntArgumentType(IntegerArgumentType.integer(0)))
            val lineTextNode = ArgumentCommandBuilder<class_2168, String>(text, ConstantNestedStringArgumentType(StringArgumentType.greedyString()))
            lineTextNode.executes<Any> {
                SetBroadcastRunCommand(it, this@BroadcasterCommand, NestedStringArgumentGetter(id), NestedStringArgumentGetter(text), IntArgumentGetter(line))
            }
            lineNode.children += lineTextNode
            // set <id> <text> without a line; the greedy string takes everything after the id.
            val textNode = ArgumentCommandBuilder<class_2168, String>(text, ConstantStringArgumentType(StringArgumentType.greedyString()))
            textNode.executes<class_2168> {
                BroadcastRunCommand(it, this@BroadcasterCommand, DeepStringArgumentGetter(id), DeepStringArgumentGetter(text))
            }
            idNode.children += lineNode
            idNode.children += textNode
            children += idNode
        }

        builder.literal("reload") {
            executes<Any?> { ReloadBroadcastsCommand(it, this@BroadcasterCommand) }
        }

        builder.literal("list") {
            addBrigadierBuilder(AddExecutesAction())
        }
    }

    /**
     * Going through applyChangesSafely schedules the new broadcast at once if it has messages;
     * with none yet, start skips it until a set adds one.
     */
    fun createBroadcast(source: class_2168, id: String, timeout: Int) {
        Broadcaster.applyChangesSafely(source.method_9211(), CreateBroadcastAction(id, timeout))
        source.method_45068(CommandResultMessage(ResultTypes.SUCCESS, this, "created").addArgs(id, timeout).getMessage())
    }

    /**
     * Checks the id before stopping anything, so an unknown id only answers not_found and leaves
     * the running tasks alone.
     */
    fun removeBroadcast(source: class_2168, id: String) {
        if (id !in Configs.BROADCASTER.broadcasts) return notFound(source, id)
        Broadcaster.applyChangesSafely(source.method_9211(), RemoveBroadcastAction(id))
        source.method_45068(CommandResultMessage(ResultTypes.SUCCESS, this, "removed").addArgs(id).getMessage())
    }

    /**
     * Sets the line, or appends the text when the line is past the end.
     */
    fun setBroadcastMessage(source: class_2168, id: String?, text: String, line: Int) {
        // A null id, or one missing from the config, answers not_found, with an empty string in
        // place of a null id.
        val messages = id?.let { Configs.BROADCASTER.broadcasts[it] }?.messages ?: return notFound(source, id)
        val index = minOf(line, messages.size)
        // The edit, save and reload run inside the action, so the restart schedules from the saved
        // file; the list is edited before the save, so the edit is written out before load reads
        // the file back.
        Broadcaster.applyChangesSafely(source.method_9211()) {
            if (index < messages.size) messages[index] = text else messages += text
            Configs.saveAndLoad(Configs.BROADCASTER)
        }
        // The reply shows the text formatted, so markup such as <green> appears as colour rather
        // than as tags.
        source.method_45068(
            CommandResultMessage(ResultTypes.SUCCESS, this, "set").addArgs(index, id, TextParserUtils.formatText(text)).getMessage()
        )
    }

    fun removeBroadcastMessage(source: class_2168, id: String, line: Int) {
        val messages = Configs.BROADCASTER.broadcasts[id]?.messages ?: return notFound(source, id)
        if (line !in messages.indices) {
            source.method_45068(CommandResultMessage(ResultTypes.ERROR, this, "line_not_found").addArgs(id, line).getMessage())
            return
        }
        Broadcaster.applyChangesSafely(source.method_9211(), RemoveBroadcastMessageAction(id, line))
        source.method_45068(CommandResultMessage(ResultTypes.SUCCESS, this, "line_removed").addArgs(line, id).getMessage())
    }

    /**
     * Lists every broadcast id, whether or not it has messages; the source is not used.
     */
    fun suggestBroadcasts(source: class_2168): List<String> = Configs.BROADCASTER.broadcasts.keys.toList()

    /**
     * Returns what the send returns, which lets callers end with return notFound(...) in one step.
     */
    private fun notFound(source: class_2168, id: String?) =
        source.method_45068(CommandResultMessage(ResultTypes.ERROR, this, "not_found").addArgs(id ?: "").getMessage())
}
