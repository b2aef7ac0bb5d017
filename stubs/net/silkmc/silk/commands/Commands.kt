// Stand-in for Silk's command DSL (net.silkmc.silk.commands): builds Brigadier trees from Kotlin builders; written from this project's calls.
package net.silkmc.silk.commands

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.Message
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import com.mojang.brigadier.tree.CommandNode
import net.minecraft.class_2168
import net.minecraft.class_7157

enum class PermissionLevel(val level: Int) {
    NONE(0), COMMAND_RIGHTS(2), BAN_RIGHTS(3), OWNER(4)
}

abstract class CommandBuilder<Source, Builder : ArgumentBuilder<Source, Builder>> {
    val children = ArrayList<CommandBuilder<Source, *>>()
    val brigadierBuilders = ArrayList<Builder.(class_7157) -> Unit>()

    /** Runs the block after any command this node already had; the result is always 1. */
    infix fun runs(block: CommandContext<Source>.() -> Unit) = apply {
        brigadierBuilders += {
            val previousCommand = command
            executes {
                previousCommand?.run(it)
                block(it)
                1
            }
        }
    }

    fun requires(predicate: (source: Source) -> Boolean) = apply {
        brigadierBuilders += { requires(requirement.and { predicate(it) }) }
    }

    fun brigadier(block: Builder.(context: class_7157) -> Unit) = apply { brigadierBuilders += block }

    fun literal(name: String, builder: LiteralCommandBuilder<Source>.() -> Unit = {}) =
        LiteralCommandBuilder<Source>(name).apply(builder).also { children += it }

    inline fun <reified T> argument(
        name: String,
        type: ArgumentType<T>,
        builder: ArgumentCommandBuilder<Source, T>.(argument: CommandContext<Source>.() -> T) -> Unit = {},
    ) = ArgumentCommandBuilder<Source, T>(name) { type }
        .apply { builder { getArgument(name, T::class.java) } }
        .also { children += it }

    protected abstract fun createBuilder(context: class_7157): Builder

    open fun toBrigadier(context: class_7157): List<CommandNode<Source>> {
        val builder = createBuilder(context)
        brigadierBuilders.forEach { it(builder, context) }
        children.forEach { child -> child.toBrigadier(context).forEach { builder.then(it) } }
        return listOf(builder.build())
    }
}

class LiteralCommandBuilder<Source>(private val name: String) : CommandBuilder<Source, LiteralArgumentBuilder<Source>>() {
    private val aliases = ArrayList<String>()
    private var buildName = name

    /** Each alias gets the whole tree of this literal under its own name. */
    fun alias(vararg name: String) {
        aliases += name
    }

    override fun createBuilder(context: class_7157): LiteralArgumentBuilder<Source> = LiteralArgumentBuilder.literal(buildName)

    override fun toBrigadier(context: class_7157) = (listOf(name) + aliases).flatMap {
        buildName = it
        super.toBrigadier(context)
    }.also { buildName = name }
}

class ArgumentCommandBuilder<Source, T>(
    private val name: String,
    private val typeProvider: (class_7157) -> ArgumentType<T>,
) : CommandBuilder<Source, RequiredArgumentBuilder<Source, T>>() {
    override fun createBuilder(context: class_7157): RequiredArgumentBuilder<Source, T> =
        RequiredArgumentBuilder.argument(name, typeProvider(context))

    fun suggestListWithTooltips(suggestionsBuilder: (CommandContext<Source>) -> Iterable<Pair<Any?, Message>?>?) = apply {
        brigadierBuilders += {
            suggests { context, builder ->
                suggestionsBuilder(context)?.filterNotNull()?.forEach { (value, tooltip) ->
                    if (value is Int) builder.suggest(value, tooltip) else builder.suggest(value.toString(), tooltip)
                }
                builder.buildFuture()
            }
        }
    }

    fun applyAny(builder: SuggestionsBuilder, any: Any?) {
        if (any is Int) builder.suggest(any) else builder.suggest(any.toString())
    }

    fun applyIterable(builder: SuggestionsBuilder, iterable: Iterable<Any?>?) {
        iterable?.forEach { applyAny(builder, it) }
    }
}

/**
 * In this stub, a command made with register left true waits in this list until registerAll is
 * called. Silk instead hooks each such command into Fabric API's command registration callback.
 */
private val registered = ArrayList<LiteralCommandBuilder<class_2168>>()

/** Creates a command; registered ones reach every dispatcher the server builds through [registerAll]. */
fun command(name: String, register: Boolean = true, builder: LiteralCommandBuilder<class_2168>.() -> Unit = {}) =
    LiteralCommandBuilder<class_2168>(name).apply(builder).also { if (register) registered += it }

/** What the server calls when it builds its command dispatcher. */
fun registerAll(dispatcher: CommandDispatcher<class_2168>, context: class_7157) =
    registered.forEach { command -> command.toBrigadier(context).forEach(dispatcher.root::addChild) }
