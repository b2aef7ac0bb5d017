/*
 * Returns the same ArgumentType<Int> given at construction for every context, ignoring the
 * class_7157 argument.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_7157

internal class TimeoutArgumentTypeProvider(private val type: ArgumentType<Int>):
  (class_7157) -> ArgumentType<Int> {
    override fun invoke(context: class_7157): ArgumentType<Int> = type
}
