/*
 * Turns a fixed Float argument type into a factory over class_7157 that ignores its input and
 * returns that same instance.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

internal class FloatArgTypeFactory(private val type: ArgumentType<Float>) : (class_7157) -> ArgumentType<Float> {
    override fun invoke(buildContext: class_7157): ArgumentType<Float> {
        return type
    }

}
