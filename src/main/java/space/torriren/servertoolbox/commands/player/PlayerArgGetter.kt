/*
 * Wraps an argument name as a function that reads that Brigadier argument from a command context
 * as a class_2300.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.context.CommandContext

import net.minecraft.class_2300

internal class PlayerArgGetter(private val name: String) : (CommandContext<*>) -> class_2300 {
    override fun invoke(context: CommandContext<*>): class_2300 {
        return context.getArgument(name, class_2300::class.java)
    }

}
