/*
 * Factory that yields the Brigadier argument type for String values, taking registry access like
 * the other argument-type factories. A single when maps a Kotlin class to a default argument type,
 * and only some of its branches use the registry access. Because the class being matched is fixed,
 * the result does not depend on the registry access passed in.
 */
package space.torriren.servertoolbox.commands.chat

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType

import java.util.UUID

import kotlin.reflect.KClass

import net.minecraft.class_124
import net.minecraft.class_2177
import net.minecraft.class_2178
import net.minecraft.class_2179
import net.minecraft.class_2191
import net.minecraft.class_2212
import net.minecraft.class_2223
import net.minecraft.class_2232
import net.minecraft.class_2247
import net.minecraft.class_2257
import net.minecraft.class_2262
import net.minecraft.class_2267
import net.minecraft.class_2287
import net.minecraft.class_2290
import net.minecraft.class_2394
import net.minecraft.class_2487
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5242
import net.minecraft.class_7157

object ReifiedStringArgumentType : (class_7157) -> ArgumentType<String> {
    override fun invoke(registryAccess: class_7157): ArgumentType<String> {
        // kClass is always String::class, so every call takes the String branch and returns
        // StringArgumentType.string(), which reads one unquoted word or a quoted phrase.
        val kClass: KClass<*> = String::class
        // Branches are matched by KClass equality, and the registry access is forwarded only to
        // the factory calls that take it.
        val type = when (kClass) {
            Boolean::class -> BoolArgumentType.bool()
            Int::class -> IntegerArgumentType.integer()
            Long::class -> LongArgumentType.longArg()
            Float::class -> FloatArgumentType.floatArg()
            Double::class -> DoubleArgumentType.doubleArg()
            String::class -> StringArgumentType.string()
            UUID::class -> class_5242.method_27643()
            class_2267::class -> class_2262.method_9698()
            class_2247::class -> class_2257.method_9653(registryAccess)
            class_124::class -> class_2177.method_9276()
            class_2960::class -> class_2232.method_9441()
            class_2290::class -> class_2287.method_9776(registryAccess)
            class_2487::class -> class_2179.method_9284()
            class_2520::class -> class_2212.method_9389()
            class_2394::class -> class_2223.method_9417(registryAccess)
            class_2561::class -> class_2178.method_9281()
            class_2191.class_2192::class -> class_2191.method_9329()
            else -> throw java.lang.IllegalArgumentException(
                "The specified type '" + String::class.qualifiedName + "' does not have corresponding default argument type"
            )
        }

        // The cast is unchecked because of type erasure, so it never fails here; a value of
        // another type would only fail later, when it is read as a String.
        @Suppress("UNCHECKED_CAST")
        return type as ArgumentType<String>
    }
}
