package space.torriren.servertoolbox

import java.io.File
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import net.minecraft.server.printedLines
import net.minecraft.server.run
import net.minecraft.server.start

/**
 * One server for all tests, started by the host stand-in with the mod loaded from fabric.mod.json:
 * Alex is an operator (4), Mod a moderator (2), Steve a plain player (0).
 */
object TestServer {
    /**
     * Deletes config before starting, so every run begins from the default files.
     */
    val server: MinecraftServer by lazy {
        File("config").deleteRecursively()
        start(listOf("Alex:4", "Mod:2", "Steve:0"))
    }

    /**
     * The !! throws if the lookup finds no player by that name.
     */
    fun player(name: String): class_3222 = server.method_3760().method_14566(name)!!

    /** Runs a typed line as the host does and returns the lines it printed. */
    fun run(line: String): List<String> {
        // Starts the server first, so its start-up output is not counted.
        server
        val before = printedLines().size
        run(server, line)
        return printedLines().drop(before)
    }

    fun hold(name: String, stack: class_1799 = class_1799(class_1802.field_20391)) = player(name).method_31548().method_5447(0, stack)
}
