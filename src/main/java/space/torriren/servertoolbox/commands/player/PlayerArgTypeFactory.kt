/*
 * Turns a fixed class_2300 argument type into a factory over class_7157 that ignores its input and
 * returns that same instance.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_2300
import net.minecraft.class_7157

internal class PlayerArgTypeFactory(private val type: ArgumentType<class_2300>) : (class_7157) -> ArgumentType<class_2300> {
    override fun invoke(buildContext: class_7157): ArgumentType<class_2300> {
        return type
    }
}
