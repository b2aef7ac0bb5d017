/*
 * Builds the Brigadier argument type for a string-valued command argument. It runs a lookup from
 * classes to default argument types with String as the key and returns the result typed as
 * ArgumentType<String>, so the produced type always matches the String expected by
 * StringArgumentGetter.
 */
package space.torriren.servertoolbox.commands.player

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
import net.minecraft.class_2191.class_2192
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

object StringArgumentFactory : (class_7157) -> ArgumentType<String> {

  override fun invoke(buildContext: class_7157): ArgumentType<String> {

    // Picks the default Brigadier/Minecraft argument type for the requested class
    val kClass: KClass<*> = String::class
    // Because kClass is fixed to String::class, the match lands on the String branch and yields
    // StringArgumentType.string(), which accepts either a single unquoted word or a quoted phrase.
    val type: ArgumentType<*> = when (kClass) {
      Boolean::class -> BoolArgumentType.bool()
      Int::class -> IntegerArgumentType.integer()
      Long::class -> LongArgumentType.longArg()
      Float::class -> FloatArgumentType.floatArg()
      Double::class -> DoubleArgumentType.doubleArg()
      String::class -> StringArgumentType.string()
      UUID::class -> class_5242.method_27643()
      class_2267::class -> class_2262.method_9698()
      // This branch and the class_2287 and class_2223 branches pass buildContext to their
      // builders, while the other branches build their types without it.
      class_2247::class -> class_2257.method_9653(buildContext)
      class_124::class -> class_2177.method_9276()
      class_2960::class -> class_2232.method_9441()
      class_2290::class -> class_2287.method_9776(buildContext)
      class_2487::class -> class_2179.method_9284()
      class_2520::class -> class_2212.method_9389()
      class_2394::class -> class_2223.method_9417(buildContext)
      class_2561::class -> class_2178.method_9281()
      class_2192::class -> class_2191.method_9329()
      else -> throw IllegalArgumentException(
        "The specified type '${String::class.qualifiedName}' does not have corresponding default argument type"
      )
    }

    // The unchecked cast holds for the String branch, because StringArgumentType.string() is an
    // ArgumentType<String>.
    @Suppress("UNCHECKED_CAST")
    return type as ArgumentType<String>
  }
}
