/*
 * Checks three things: saving a kit from what a player holds, taking it again only after a
 * per-player timeout that survives reloading kits.json, and the level 3 rule for managing kits for
 * others. The inventory helper lists the occupied slots in slot order, so a test can compare sizes
 * before and after a take. Each test removes its kits at the end, because all tests share one
 * server and its kits file.
 */
package space.torriren.servertoolbox

import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import space.torriren.servertoolbox.TestServer.hold
import space.torriren.servertoolbox.TestServer.player
import space.torriren.servertoolbox.TestServer.run
import space.torriren.servertoolbox.config.Configs

class KitTest {
    private fun inventory(name: String) = player(name).method_31548().let { inventory ->
        (0 until inventory.method_5439()).map(inventory::method_5438).filterNot(class_1799::method_7960)
    }

    @Test
    fun `a kit is added from the inventory, reset once per timeout and kept in kits json`() {
        hold("Alex", class_1799(class_1802.field_20391, 5).method_7977(class_2561.method_43470("Blade")))
        // One held stack of five counts as 1 item, and 60 is the timeout in seconds, as the reply
        // shows.
        assertEquals(listOf("[Alex] Kit starter saved with 1 items, every 60 seconds"), run("Alex: kit add starter 60"))
        assertEquals(listOf("[Steve] completions: starter"), run("Steve? kit reset "))

        val before = inventory("Steve").size
        assertEquals(listOf("[Steve] You received the kit starter"), run("Steve: kit reset starter"))
        // Drops the stacks that were there before, expecting the kit stack to come after them.
        // single fails unless exactly one new stack appeared.
        val given = inventory("Steve").drop(before).single()
        assertEquals(listOf("Blade", "5"), listOf(given.method_7964().string, given.method_7947().toString()))

        assertEquals(listOf("[Steve] You can take the kit starter again in 60 seconds"), run("Steve: kit reset starter"))
        // Still only one stack more than before, so the refused second take gave nothing.
        assertEquals(before + 1, inventory("Steve").size)
        // Steve's completions now leave out starter while its timeout runs.
        assertEquals(listOf("[Steve] completions: (none)"), run("Steve? kit reset "))

        // After reloading from the file, Steve still has to wait, while Alex, who never took the
        // kit, still gets it. This shows the timeouts are kept per player.
        Configs.KITS.load()
        assertEquals(listOf("[Steve] You can take the kit starter again in 60 seconds"), run("Steve: kit reset starter"))
        assertEquals(listOf("[Alex] You received the kit starter"), run("Alex: kit reset starter"))
        run("Alex: kit remove starter")
    }

    @Test
    fun `a kit whose timeout has passed is given again`() {
        run("Alex: kit add quick 0")
        run("Steve: kit reset quick")
        // With a timeout of 0 the wait is already over, so a second take right away succeeds.
        assertEquals(listOf("[Steve] You received the kit quick"), run("Steve: kit reset quick"))
        run("Alex: kit remove quick")
    }

    @Test
    fun `adding, removing and resetting for others need level 3`() {
        run("Alex: kit add guarded 60")
        // Mod is level 2, below the 3 these forms need, so each one fails while parsing and the
        // reply is Incorrect argument.
        assertTrue(run("Mod: kit add other 60").single().startsWith("[Mod] Incorrect argument"))
        assertTrue(run("Mod: kit remove guarded").single().startsWith("[Mod] Incorrect argument"))
        assertTrue(run("Mod: kit reset guarded Steve").single().startsWith("[Mod] Incorrect argument"))
        assertEquals(listOf("[Steve] You received the kit guarded"), run("Alex: kit reset guarded Steve"))
        assertEquals(listOf("[Alex] Kit guarded removed"), run("Alex: kit remove guarded"))
        // Removing a second time shows the first removal took effect.
        assertEquals(listOf("[Alex] There is no kit guarded"), run("Alex: kit remove guarded"))
        assertEquals(listOf("[Steve] There is no kit guarded"), run("Steve: kit reset guarded"))
    }
}
