// Stand-in for Minecraft 1.20.4's command sources and argument types (intermediary names).
package net.minecraft

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.server.MinecraftServer
import java.util.UUID
import java.util.concurrent.CompletableFuture

interface class_7157

interface class_2172 {
    fun method_9262(): Collection<String>
    fun method_9259(level: Int): Boolean
}

class class_2168(
    private val output: class_2165, private val position: class_243, private val rotation: class_241,
    private val world: class_3218, private val level: Int, private val name: String, private val displayName: class_2561,
    private val server: MinecraftServer, private val entity: class_1297?,
) : class_2172 {
    fun method_9211() = server
    fun method_44023() = entity as? class_3222
    fun method_9207() = method_44023() ?: throw field_9824.create()
    override fun method_9259(level: Int) = this.level >= level
    override fun method_9262() = server.method_3760().method_14571().map { it.method_7334().name }
    fun method_45068(message: class_2561) = output.method_43496(message)
    /**
     * Always sent here; the game sends an error only when the source is not silent and its output
     * tracks results.
     */
    fun method_9213(message: class_2561) = output.method_43496(message.method_27661().method_27692(class_124.field_1061))

    companion object {
        @JvmField val field_9824 = SimpleCommandExceptionType(
            class_2561.method_48321("permissions.requires.player", "A player is required to run this command here"))
    }
}

/** Selects one online player by name. */
class class_2300 internal constructor(private val playerName: String) {
    fun method_9811(source: class_2168) =
        source.method_9211().method_3760().method_14566(playerName) ?: throw class_2186.field_9856.create()
}

class class_2186(private val singleTarget: Boolean, private val playersOnly: Boolean) : ArgumentType<class_2300> {
    override fun parse(reader: StringReader) = class_2300(reader.readUnquotedString())

    override fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        (context.source as? class_2172)?.method_9262()?.forEach(builder::suggest)
        return builder.buildFuture()
    }

    companion object {
        @JvmField val field_9856 = SimpleCommandExceptionType(class_2561.method_48321("argument.entity.notfound.player", "No player was found"))
        @JvmStatic fun method_9305() = class_2186(true, true)
        @JvmStatic fun method_9315(context: CommandContext<class_2168>, name: String) =
            context.getArgument(name, class_2300::class.java).method_9811(context.source)
    }
}

class class_7079<T>(private val registryRef: class_5321<out class_2378<T>>) : ArgumentType<class_5321<T>> {
    override fun parse(reader: StringReader) = class_5321.method_29179(registryRef, class_2960.method_12835(reader))

    companion object {
        @JvmStatic fun <T> method_41224(registryRef: class_5321<out class_2378<T>>) = class_7079(registryRef)
    }
}

class class_5242 : ArgumentType<UUID> {
    /**
     * A malformed UUID throws IllegalArgumentException here; the game's argument throws a
     * CommandSyntaxException.
     */
    override fun parse(reader: StringReader): UUID = UUID.fromString(reader.readUnquotedString())
    companion object { @JvmStatic fun method_27643() = class_5242() }
}

class class_2232 : ArgumentType<class_2960> {
    override fun parse(reader: StringReader) = class_2960.method_12835(reader)
    companion object { @JvmStatic fun method_9441() = class_2232() }
}

class class_2179 : ArgumentType<class_2487> {
    override fun parse(reader: StringReader) = class_2522(reader).method_10721()
    companion object { @JvmStatic fun method_9284() = class_2179() }
}

// The argument types below are named by the project's type tables but parsed by nothing the stand-in runs.
interface class_2267
interface class_2394
class class_2247
class class_2290

/**
 * Each type below throws this on any input, where the game's types parse it.
 */
private fun unsupported(): Nothing = throw UnsupportedOperationException("not parsed by the Minecraft stand-in")

class class_2177 : ArgumentType<class_124> {
    override fun parse(reader: StringReader): class_124 = unsupported()
    companion object { @JvmStatic fun method_9276() = class_2177() }
}

class class_2178 : ArgumentType<class_2561> {
    override fun parse(reader: StringReader): class_2561 = unsupported()
    companion object { @JvmStatic fun method_9281() = class_2178() }
}

class class_2262 : ArgumentType<class_2267> {
    override fun parse(reader: StringReader): class_2267 = unsupported()
    companion object { @JvmStatic fun method_9698() = class_2262() }
}

class class_2257(context: class_7157) : ArgumentType<class_2247> {
    override fun parse(reader: StringReader): class_2247 = unsupported()
    companion object { @JvmStatic fun method_9653(context: class_7157) = class_2257(context) }
}

class class_2287(context: class_7157) : ArgumentType<class_2290> {
    override fun parse(reader: StringReader): class_2290 = unsupported()
    companion object { @JvmStatic fun method_9776(context: class_7157) = class_2287(context) }
}

class class_2212 : ArgumentType<class_2520> {
    override fun parse(reader: StringReader): class_2520 = unsupported()
    companion object { @JvmStatic fun method_9389() = class_2212() }
}

class class_2223(context: class_7157) : ArgumentType<class_2394> {
    override fun parse(reader: StringReader): class_2394 = unsupported()
    companion object { @JvmStatic fun method_9417(context: class_7157) = class_2223(context) }
}

class class_2191 : ArgumentType<class_2191.class_2192> {
    interface class_2192
    override fun parse(reader: StringReader): class_2192 = unsupported()
    companion object { @JvmStatic fun method_9329() = class_2191() }
}
