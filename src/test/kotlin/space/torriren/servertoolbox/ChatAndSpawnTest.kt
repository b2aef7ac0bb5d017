/*
 * Checks config creation, the motd and rules messages and the spawn command on the one server that
 * TestServer starts for all tests. Each command is typed through run as a named player, and each
 * expected line names in brackets the player it is meant for. Edits to files or players carry over
 * into later tests.
 */
package space.torriren.servertoolbox

import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.class_1937
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import space.torriren.servertoolbox.TestServer.player
import space.torriren.servertoolbox.TestServer.run
import space.torriren.servertoolbox.config.Configs

class ChatAndSpawnTest {
    private val folder = Path.of("config", "server-toolbox")

    @Test
    fun `the first start writes every config with its defaults`() {
        // Only touching the lazy server starts it, which deletes the config folder and writes the
        // defaults; this test runs no command that would start it. If another test started the
        // server first, the files already exist.
        TestServer.server
        listOf("broadcaster.json", "messages.json", "general.json", "kits.json").forEach { assertTrue(Files.exists(folder.resolve(it)), it) }
        assertTrue(Files.readString(folder.resolve("general.json")).contains("minecraft:overworld"))
    }

    @Test
    fun `motd shows the edited text with the target's name after a reload`() {
        TestServer.server
        val file = folder.resolve("messages.json")
        // Rewrites only the motd value in the JSON text. The reload below is what makes the
        // command use it. The expected lines show the <red> tag dropped and %player:name% replaced
        // by the target's name, sent to that target.
        Files.writeString(file, Files.readString(file).replace(Regex("\"motd\": \"[^\"]*\""), "\"motd\": \"<red>Hello %player:name%!\""))
        Configs.MESSAGES.load()
        assertEquals(listOf("[Steve] Hello Steve!"), run("Steve: motd"))
        assertEquals(listOf("[Steve] Hello Steve!"), run("Alex: motd Steve"))
        // Steve is level 0, so the form that names another player fails while parsing.
        assertTrue(run("Steve: motd Alex").single().startsWith("[Steve] Incorrect argument"))
    }

    @Test
    fun `rules go to the named player`() {
        assertTrue(run("Alex: rules Steve").single().startsWith("[Steve] 1. Be kind to each other."))
    }

    @Test
    fun `spawn teleports to the configured spawn of the player's world`() {
        val steve = player("Steve")
        // Putting Steve away from the default spawn first means the coordinate check below can
        // pass only if the command moved him.
        steve.method_5814(100.0, 70.0, -3.0)
        assertEquals(listOf("[Steve] Teleported to the spawn of minecraft:overworld (X: 0.5, Y: 64.0, Z: 0.5)"), run("Steve: spawn"))
        assertEquals(listOf(0.5, 64.0, 0.5), listOf(steve.method_23317(), steve.method_23318(), steve.method_23321()))
        assertEquals(class_1937.field_25179, steve.method_37908().method_27983())
    }

    @Test
    fun `spawn in a world with no spawn answers not_found and moves nobody`() {
        val alex = player("Alex")
        alex.method_5814(7.0, 80.0, 7.0)
        assertEquals(listOf("[Alex] No spawn is set for minecraft:the_nether"), run("Alex: spawn minecraft:the_nether"))
        assertEquals(80.0, alex.method_23318())
        assertTrue(run("Steve: spawn minecraft:the_end").single().startsWith("[Steve] Incorrect argument"))
    }
}
