/*
 * Builds a String argument type through ArgumentTypeUtils.fromReifiedType from whichever
 * class_7157 context is passed in.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157
import net.silkmc.silk.commands.internal.ArgumentTypeUtils

internal object RemoveKitNameArgumentType: (class_7157) -> ArgumentType<String> {
    override fun invoke(context: class_7157): ArgumentType<String> =
        ArgumentTypeUtils.fromReifiedType<String>(context)
}
