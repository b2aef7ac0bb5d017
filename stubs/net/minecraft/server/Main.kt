// Stand-in for Minecraft's dedicated server main: loads the mod named in fabric.mod.json, starts the stand-in server with
// the players of the arguments (Name:level), then runs typed lines as a server console would.
@file:JvmName("Main")

package net.minecraft.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.fabricmc.api.ModInitializer
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2168
import net.minecraft.class_2477
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_7157
import net.silkmc.silk.commands.registerAll
import net.silkmc.silk.core.event.ServerEvents
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.CompletableFuture

private val printed = ArrayList<String>()
private lateinit var dispatcher: CommandDispatcher<class_2168>

/** Prints a message that a player or the console receives, as `[Name] text`. */
fun printReceived(name: String, message: class_2561) {
    val line = "[$name] ${message.string}"
    synchronized(printed) { printed += line }
    println(line)
}

/** Every line printed so far. */
fun printedLines(): List<String> = synchronized(printed) { printed.toList() }

private fun resource(path: String) =
    InputStreamReader(MinecraftServer::class.java.classLoader.getResourceAsStream(path) ?: error("Missing resource $path"), StandardCharsets.UTF_8)

/** Loads the mod, builds the command dispatcher, starts the server with the players and fires the start event. */
fun start(players: List<String>): MinecraftServer {
    val mod = JsonParser.parseReader(resource("fabric.mod.json")).asJsonObject
    val lang = Gson().fromJson(resource("assets/${mod["id"].asString}/lang/en_us.json"), Map::class.java)
    class_2477.method_29427(object : class_2477() {
        override fun method_4679(key: String, fallback: String) = lang[key] as String? ?: fallback
        override fun method_4678(key: String) = key in lang
    })
    mod["entrypoints"].asJsonObject["main"].asJsonArray.forEach {
        (Class.forName(it.asString).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
    }
    dispatcher = CommandDispatcher<class_2168>().also { registerAll(it, object : class_7157 {}) }
    val server = MinecraftServer()
    players.forEach {
        val name = it.substringBefore(':')
        server.operators[name] = it.substringAfter(':', "0").toInt()
        val profile = GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray()), name)
        val player = class_3222(server, server.method_30002(), profile)
        player.method_31548().method_7394(class_1799(class_1802.field_20391))
        server.method_3760().method_14571() += player
    }
    ServerEvents.postStart.invoke(ServerEvents.ServerEvent(server))
    return server
}

/** Runs one typed line on the server thread: `Name: command` as that player, `Name? partial` completes, else the console. */
fun run(server: MinecraftServer, line: String) = CompletableFuture.runAsync({
    val match = Regex("^(\\w+)([:?]) ?(.*)$").find(line)
    val player = match?.let { server.method_3760().method_14566(it.groupValues[1]) }
    val source = player?.method_5671() ?: server.method_3739()
    val input = (if (player != null) match.groupValues[3] else line).removePrefix("/")
    if (player != null && match.groupValues[2] == "?") {
        val suggestions = dispatcher.getCompletionSuggestions(dispatcher.parse(input, source)).join().list
        source.method_45068(class_2561.method_43470("completions: " + suggestions.joinToString(", ") {
            it.text + (it.tooltip?.let { tooltip -> " (${tooltip.string})" } ?: "")
        }.ifEmpty { "(none)" }))
    } else if (match != null && player == null && match.groupValues[2] == ":" && input.isNotBlank()) {
        source.method_9213(class_2561.method_43470("No player named ${match.groupValues[1]} is online"))
    } else if (input.isNotBlank()) {
        try {
            dispatcher.execute(dispatcher.parse(input, source))
        } catch (e: CommandSyntaxException) {
            // Sends the message and its position text as one line; Minecraft sends the raw
            // message, then a line showing where parsing failed.
            source.method_9213(class_2561.method_43470(e.message ?: ""))
        } catch (e: Exception) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"))
        }
    }
}, server).join()

fun main(args: Array<String>) {
    val server = start(args.toList())
    generateSequence(::readLine).forEach { run(server, it) }
    server.stop()
}
