/*
 * Opens a stonecutter screen for the player, per the class doc, by overriding getScreenHandler
 * from CommandScreenBase. The override builds a class_3971 handler from the given sync id and
 * inventory, plus a context taken from the player's world and block position, and also supplies an
 * item value in type.
 */
package space.torriren.servertoolbox.commands.player.gui

import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_3914
import net.minecraft.class_3971

import space.torriren.servertoolbox.commands.components.CommandScreenBase

/**
 * Opens a stonecutter screen for the player.
 */
class StonecutterCommand(
    override val literal: String, override val aliases: Array<String>?,
    override val permissionLevel: Int,
) : CommandScreenBase() {
    override val type: class_1792 = class_1802.field_16305

    override fun getScreenHandler(
        syncId: Int,
        inventory: class_1661,
        player: class_1657
    ): class_1703 {
        // The context comes from the player's own world and position rather than a placed block,
        // so it exists wherever the command runs.
        val context = class_3914.method_17392(player.method_5770(), player.method_24515())
        // The handler is an anonymous subclass so that its usability check can be overridden, and
        // each call builds a new one.
        return object : class_3971(syncId, inventory, context) {
            // Always usable, no stonecutter block has to be nearby
            override fun method_7597(player: class_1657?): Boolean {
                return true
            }
        }
    }
}
