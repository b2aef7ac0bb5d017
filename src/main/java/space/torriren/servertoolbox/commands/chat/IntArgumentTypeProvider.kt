/*
 * Hands back the same argument type it was built with, ignoring the build context it receives.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

internal class IntArgumentTypeProvider(
    private val type: ArgumentType<Int>
) : (class_7157) -> ArgumentType<Int> {
    override fun invoke(buildContext: class_7157): ArgumentType<Int> {
        return type
    }
}
