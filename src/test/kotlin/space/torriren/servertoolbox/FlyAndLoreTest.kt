/*
 * Checks the fly, fly speed and lore commands on the shared TestServer. Each test types a command
 * with run and then reads the player's state directly. Alex is level 4 and Mod level 2, so Mod's
 * tries at other players show how the commands that need level 3 fail.
 */
package space.torriren.servertoolbox

import net.minecraft.class_1799
import net.minecraft.class_2520
import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import space.torriren.servertoolbox.TestServer.hold
import space.torriren.servertoolbox.TestServer.player
import space.torriren.servertoolbox.TestServer.run

class FlyAndLoreTest {
    @Test
    fun `fly toggles flight and taking it away ends the flight`() {
        val abilities = player("Alex").method_31549()
        assertEquals(listOf("[Alex] Flight enabled for Alex"), run("Alex: fly"))
        assertTrue(abilities.field_7478)
        // Set by hand so the next fly has to clear field_7479 as well, which is what the test name
        // calls ending the flight.
        abilities.field_7479 = true
        assertEquals(listOf("[Alex] Flight disabled for Alex"), run("Alex: fly"))
        assertFalse(abilities.field_7478 || abilities.field_7479)
    }

    @Test
    fun `fly speed sets the speed of the sender or a named player`() {
        // With a name given, the reply goes to Steve rather than to Alex, who typed it.
        assertEquals(listOf("[Steve] Fly speed of Steve set to 0.1"), run("Alex: fly speed 0.1 Steve"))
        assertEquals(0.1f, player("Steve").method_31549().method_7252())
        run("Mod: fly speed 0.2")
        assertEquals(0.2f, player("Mod").method_31549().method_7252())
        // The trailing space makes completion cover the word after speed, where 0.05 is the one
        // suggestion expected.
        assertEquals(listOf("[Mod] completions: 0.05"), run("Mod? fly speed "))
    }

    @Test
    fun `fly for another player needs level 3`() {
        // Kept so the last check can show that the refused speed change left Steve's value as it
        // was.
        val speed = player("Steve").method_31549().method_7252()
        assertTrue(run("Mod: fly Steve").single().startsWith("[Mod] Incorrect argument"))
        assertTrue(run("Mod: fly speed 0.3 Steve").single().startsWith("[Mod] Incorrect argument"))
        assertFalse(player("Steve").method_31549().field_7478)
        assertEquals(speed, player("Steve").method_31549().method_7252())
    }

    @Test
    fun `lore sets the only line or one line, empty lines filling the gap`() {
        hold("Alex")
        run("Alex: lore Old")
        assertEquals(listOf("[Alex] Lore line 0 set to First"), run("Alex: lore First"))
        assertEquals(listOf("[Alex] Lore line 2 set to Third"), run("Alex: lore 2 <red>Third"))
        val lore = player("Alex").method_6047().method_7941("display")!!.method_10554("Lore", class_2520.field_33258)
        val lines = lore.indices.map { class_2561.class_2562.method_10877(lore.method_10608(it))!! }
        assertEquals(listOf("First", "", "Third"), lines.map { it.string })
        assertFalse(lines[2].method_10866().method_10966())
        run("Alex: lore 1 Second")
        assertEquals(3, lore.size)
        // A bare lore replaces every line with a single one, so the three lines shrink to one.
        assertEquals(listOf("[Alex] Lore line 0 set to Only"), run("Alex: lore Only"))
        assertEquals(1, player("Alex").method_6047().method_7941("display")!!.method_10554("Lore", class_2520.field_33258).size)
    }

    @Test
    fun `lore with an empty hand changes nothing`() {
        hold("Mod", class_1799.field_8037)
        // With the stack the test name calls an empty hand, lore only answers with this message,
        // and the check below expects the stack to be left without data.
        assertEquals(listOf("[Mod] Hold an item to change its lore"), run("Mod: lore Text"))
        assertEquals(null, player("Mod").method_6047().method_7969())
    }
}
