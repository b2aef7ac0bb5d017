/*
 * Attaches kit-name suggestions to a Brigadier required-argument builder. When it is invoked, it
 * creates a KitSuggestionProvider that shares this setter's argument builder and KitCommand, and
 * it leaves the build context unused.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class KitSuggestionsSetter(
  private val argumentBuilder: ArgumentCommandBuilder<*, *>,
  private val command: KitCommand
) : (RequiredArgumentBuilder<*, *>, class_7157) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(requiredBuilder: RequiredArgumentBuilder<*, *>, buildContext: class_7157) {
    // The cast to Any? source lets suggests accept SuggestionProvider<Any?>.
    (requiredBuilder as RequiredArgumentBuilder<Any?, *>).suggests(KitSuggestionProvider(argumentBuilder, command))
  }
}
