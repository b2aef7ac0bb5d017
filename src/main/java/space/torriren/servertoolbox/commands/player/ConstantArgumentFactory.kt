/*
 * Adapts an already built Brigadier ArgumentType into a factory function that ignores its
 * class_7157 build context and always returns that same type.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_2300
import net.minecraft.class_7157

class ConstantArgumentFactory(private val type: ArgumentType<*>) : (class_7157) -> ArgumentType<class_2300> {

  override fun invoke(buildContext: class_7157): ArgumentType<class_2300> {

    // The cast does not check the type argument, so a type that yields something other than
    // class_2300 fails only where its value is later read as class_2300.
    @Suppress("UNCHECKED_CAST")
    return type as ArgumentType<class_2300>
  }
}
