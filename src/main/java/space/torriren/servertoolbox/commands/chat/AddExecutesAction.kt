/*
 * Wraps whatever command the builder already holds in a ListBroadcastsRunCommand, so that earlier
 * command still runs before the listing.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.builder.ArgumentBuilder
import net.minecraft.class_7157

internal class AddExecutesAction : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, buildContext: class_7157) {
        val previousCommand = builder.command
        builder.executes(ListBroadcastsRunCommand(previousCommand))
    }
}
