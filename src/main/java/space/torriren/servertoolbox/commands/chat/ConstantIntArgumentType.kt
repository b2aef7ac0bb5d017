/*
 * Wraps one int argument type as a factory that ignores the registry access and always returns
 * that same instance.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class ConstantIntArgumentType(private val type: ArgumentType<Int>) : (class_7157) -> ArgumentType<Int> {
    override fun invoke(registryAccess: class_7157): ArgumentType<Int> {
        return type
    }
}
