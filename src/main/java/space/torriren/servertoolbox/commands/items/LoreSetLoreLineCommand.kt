/*
 * Chains like the whole-lore executor, but also reads the integer argument at arguments[0] and
 * passes it as the line index to LoreCommand.setLore, alongside the text from arguments[1].
 */
package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class LoreSetLoreLineCommand(private val previousCommand: Command<class_2168>?,
                             private val loreCommand: LoreCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // Runs outside the try, so an exception from the earlier executor propagates without being
        // logged here.
        val previousResult = previousCommand?.run(context)

        try {
            val player = context.source.method_9207()
            val text = StringArgumentType.getString(context, loreCommand.arguments[1].key)
            val lineIndex = IntegerArgumentType.getInteger(context, loreCommand.arguments[0].key)
            loreCommand.setLore(player, text, lineIndex)
            // Only a negative earlier result turns into -1.
            return if(previousResult == null || previousResult >= 0) 0
            else -1
        }
        catch (exc: Throwable) {
            val msg = exc.stackTraceToString()
            LogUtils.getLogger().error(msg)
            throw exc
        }
    }
}
