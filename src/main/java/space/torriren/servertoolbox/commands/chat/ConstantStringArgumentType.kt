/*
 * Adapts a fixed String argument type to the factory shape, disregarding registry access and
 * returning the same stored instance each call.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class ConstantStringArgumentType(private val type: ArgumentType<String>) : (class_7157) -> ArgumentType<String> {
    override fun invoke(registryAccess: class_7157): ArgumentType<String> {
        return type
    }
}
