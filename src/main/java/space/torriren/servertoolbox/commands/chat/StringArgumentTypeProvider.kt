/*
 * A single shared instance that builds a String argument type from the given build context on each
 * call, using the reified type helper.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157
import net.silkmc.silk.commands.internal.ArgumentTypeUtils

internal object StringArgumentTypeProvider : (class_7157) -> ArgumentType<String> {
    override fun invoke(buildContext: class_7157): ArgumentType<String> {
        return ArgumentTypeUtils.fromReifiedType<String>(buildContext)
    }
}
