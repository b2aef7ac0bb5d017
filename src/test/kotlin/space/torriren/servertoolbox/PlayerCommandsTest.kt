/*
 * Checks heal, feed, gm, rename, workbench and stonecutter on the shared TestServer. Each command
 * is driven through run, and then the player's state is read directly. Forms that name another
 * player need level 3, so Mod (2) and Steve (0) fail where Alex (4) succeeds. The gm test also
 * calls GameModeCommand.changeMode itself to reach its per-mode check, and collects that output
 * through printedLines.
 */
package space.torriren.servertoolbox

import net.minecraft.class_1714
import net.minecraft.class_1799
import net.minecraft.class_1934
import net.minecraft.class_3971
import net.minecraft.server.printedLines
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import space.torriren.servertoolbox.TestServer.hold
import space.torriren.servertoolbox.TestServer.player
import space.torriren.servertoolbox.TestServer.run
import space.torriren.servertoolbox.commands.player.GameModeCommand

class PlayerCommandsTest {
    @Test
    fun `heal restores health and tells the healed player`() {
        // Starting from 4 means the 20 expected afterwards can only come from heal.
        player("Alex").method_6033(4f)
        assertEquals(listOf("[Alex] Alex has been healed"), run("Alex: heal"))
        assertEquals(20f, player("Alex").method_6032())
    }

    @Test
    fun `naming another player needs level 3`() {
        player("Steve").method_6033(4f)
        // The form that names Steve is skipped while parsing for Mod, which leaves text unread.
        // The dispatcher then answers Incorrect argument, and Steve stays at 4.
        assertTrue(run("Mod: heal Steve").single().startsWith("[Mod] Incorrect argument"))
        assertEquals(4f, player("Steve").method_6032())
        assertEquals(listOf("[Steve] Steve has been healed"), run("Alex: heal Steve"))
        assertEquals(20f, player("Steve").method_6032())
        // Steve cannot use heal at all, so nothing parses and the reply is Unknown command
        // instead.
        assertTrue(run("Steve: heal").single().startsWith("[Steve] Unknown command"))
    }

    @Test
    fun `feed fills the food level`() {
        player("Alex").method_7344().method_7580(3)
        assertEquals(listOf("[Alex] Alex has been fed"), run("Alex: feed"))
        assertEquals(20, player("Alex").method_7344().method_7586())
    }

    @Test
    fun `gm changes the game mode within 0 to 3, refuses modes the sender may not use, and completes the modes`() {
        assertEquals(listOf("[Mod] Game mode of Mod set to Creative Mode"), run("Mod: gm 1"))
        assertEquals(class_1934.field_9220, player("Mod").field_13974.method_14257())
        // Modes run from 0 to 3. The value 4 fails the integer range, and since that is the only
        // failed candidate, its message becomes the reply. The mode stays as gm 1 left it.
        assertTrue(run("Mod: gm 4").single().contains("Integer must not be more than 3, found 4"))
        assertEquals(class_1934.field_9220, player("Mod").field_13974.method_14257())
        assertEquals(listOf("[Mod] Game mode of Mod set to Spectator Mode"), run("Alex: gm 3 Mod"))
        assertEquals(class_1934.field_9219, player("Mod").field_13974.method_14257())
        assertEquals(listOf("[Steve] Game mode of Steve set to Adventure Mode"), run("Alex: gm 2 Steve"))
        assertEquals(class_1934.field_9216, player("Steve").field_13974.method_14257())
        // The printed lines are counted first, so only the lines from the direct call below are
        // compared.
        val before = printedLines().size
        // Calling changeMode directly skips the command tree's requirements. The refusal therefore
        // comes from the method itself and is answered to Steve, whose source is passed in, and
        // Alex's mode is expected to stay as it was.
        GameModeCommand("gm", null, 2).changeMode(1, player("Alex"), true, player("Steve").method_5671())
        assertEquals(listOf("[Steve] You may not use the game mode CREATIVE"), printedLines().drop(before))
        assertEquals(class_1934.field_9215, player("Alex").field_13974.method_14257())
        // The trailing space asks for completions of the mode word, each shown with its mode's
        // name.
        assertEquals(listOf("[Mod] completions: 0 (SURVIVAL), 1 (CREATIVE), 2 (ADVENTURE), 3 (SPECTATOR)"), run("Mod? gm "))
    }

    @Test
    fun `rename names the held item and bare rename removes the name`() {
        hold("Alex")
        // The <red> markup is expected to become styling rather than text, so the plain name reads
        // Blade of Fire.
        assertEquals(listOf("[Alex] Item renamed to Blade of Fire"), run("Alex: rename <red>Blade of Fire"))
        val name = player("Alex").method_6047().method_7964()
        assertEquals("Blade of Fire", name.string)
        assertFalse(name.method_10866().method_10966())
        assertEquals(listOf("[Alex] Item name removed"), run("Alex: rename"))
        assertFalse(player("Alex").method_6047().method_7938())
    }

    @Test
    fun `rename with an empty hand changes nothing`() {
        hold("Mod", class_1799.field_8037)
        assertEquals(listOf("[Mod] Hold an item to rename it"), run("Mod: rename Nothing"))
        assertTrue(player("Mod").method_6047().method_7960())
    }

    @Test
    fun `workbench and stonecutter open their screens`() {
        // The target's screen line is printed before the confirmation that goes to the sender.
        assertEquals(listOf("[Steve] [screen opened] item.minecraft.crafting_table", "[Alex] Opened item.minecraft.crafting_table for Steve"),
            run("Alex: wb Steve"))
        val workbench = player("Steve").field_7512
        assertTrue(workbench is class_1714 && workbench.method_7597(player("Steve")))
        // Without a target, the sender's own screen opens and no confirmation line follows.
        assertEquals(listOf("[Alex] [screen opened] item.minecraft.stonecutter"), run("Alex: stonecutter"))
        assertTrue(player("Alex").field_7512 is class_3971)
    }
}
