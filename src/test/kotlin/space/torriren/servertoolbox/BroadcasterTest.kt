/*
 * Runs broadcaster commands on a test server and checks the replies, the broadcaster config and
 * Broadcaster.tasks. steveReceives waits for the next broadcast lines printed for Steve. Each test
 * removes the broadcasts it made, so the shared config and tasks do not carry into the next test.
 */
package space.torriren.servertoolbox

import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.server.printedLines
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import space.torriren.servertoolbox.TestServer.run
import space.torriren.servertoolbox.config.Configs
import space.torriren.servertoolbox.utils.Broadcaster

class BroadcasterTest {
    private fun steveReceives(vararg texts: String) {
        // Only lines printed after this call count, so earlier broadcasts cannot satisfy the wait.
        val before = printedLines().size
        val expected = texts.map { "[Steve] $it" }
        // Allows one second per expected text plus two: three texts give five seconds.
        val deadline = System.currentTimeMillis() + 1000L * (texts.size + 2)
        // Compares the first texts.size lines for Steve, in order, so later extra lines do not
        // fail the check; it polls every 50 ms until the deadline.
        while (printedLines().drop(before).filter { it.startsWith("[Steve]") } .take(texts.size) != expected) {
            assertTrue(System.currentTimeMillis() < deadline, "Steve got ${printedLines().drop(before)}")
            Thread.sleep(50)
        }
    }

    @Test
    fun `broadcasts cycle through their messages until removed`() {
        // A timeout of 1 makes the broadcast send every second, which keeps the waits below short.
        assertEquals(listOf("[Server] Broadcast news created, one message every 1 seconds"), run("broadcaster create news 1"))
        run("broadcaster set news <green>Hello")
        assertEquals(listOf("[Alex] Line 1 of broadcast news set to World"), run("Alex: bc set news 1 World"))
        steveReceives("Hello", "World", "Hello")
        assertEquals("[Server] Tasks registered: 1", run("broadcaster list").single().lines().first())
        run("broadcaster remove news 0")
        assertEquals(listOf("World"), Configs.BROADCASTER.broadcasts["news"]!!.messages)
        steveReceives("World", "World")
        assertEquals(listOf("[Server] Broadcast news removed"), run("broadcaster remove news"))
        // With the broadcast gone, the restart in applyChangesSafely schedules nothing.
        assertEquals(0, Broadcaster.tasks.size)
    }

    @Test
    fun `an unknown broadcast or line answers an error and changes nothing`() {
        run("broadcaster create quiet 60")
        run("broadcaster set quiet One")
        // quiet has one line, so index 3 is out of range and the list stays as it was.
        assertEquals(listOf("[Server] Broadcast quiet has no line 3"), run("broadcaster remove quiet 3"))
        assertEquals(listOf("[Server] There is no broadcast nope"), run("broadcaster remove nope"))
        assertEquals(listOf("[Server] There is no broadcast nope"), run("broadcaster set nope Text"))
        assertEquals(listOf("One"), Configs.BROADCASTER.broadcasts["quiet"]!!.messages)
        // A source without the broadcaster's permission sees it as an unknown command.
        assertTrue(run("Mod: broadcaster list").single().startsWith("[Mod] Unknown command"))
        assertTrue(run("Alex? broadcaster remove ").single().contains("quiet"))
        run("broadcaster remove quiet")
    }

    @Test
    fun `reload schedules what the file says`() {
        TestServer.server
        Files.writeString(Path.of("config", "server-toolbox", "broadcaster.json"),
            """{"broadcasts": {"tips": {"timeout": 60, "messages": ["A"]}, "empty": {"timeout": 5, "messages": []}}}""")
        assertEquals(listOf("[Server] Broadcasts reloaded"), run("broadcaster reload"))
        assertEquals(setOf("tips", "empty"), Configs.BROADCASTER.broadcasts.keys)
        // empty has no messages, so start skips it and only tips gets a task.
        assertEquals(1, Broadcaster.tasks.size)
        run("broadcaster remove tips")
        run("broadcaster remove empty")
    }

    @Test
    fun `a failing change still restarts the broadcasts`() {
        run("broadcaster create kept 60")
        run("broadcaster set kept Text")
        // error() throws IllegalStateException inside the action; the finally block still calls
        // start, so kept is scheduled again.
        assertThrows(IllegalStateException::class.java) { Broadcaster.applyChangesSafely(TestServer.server) { error("failed") } }
        assertEquals(1, Broadcaster.tasks.size)
        run("broadcaster remove kept")
    }
}
