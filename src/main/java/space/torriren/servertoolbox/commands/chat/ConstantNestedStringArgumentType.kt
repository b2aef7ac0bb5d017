/*
 * Wraps one String argument type as a factory that ignores the registry access and always returns
 * that same stored instance.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class ConstantNestedStringArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(registryAccess: class_7157): ArgumentType<String> {
        return type
    }
}
