/*
 * Chains a lore-setting step after any executor already on the same command node, reading the text
 * argument and handing it with the calling player to LoreCommand.setLore; failures are logged with
 * their stack trace and rethrown.
 */
package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils

import net.minecraft.class_2168

class LoreSetLoreCommand(private val previousCommand: Command<class_2168>?,
                         private val loreCommand: LoreCommand): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)

        try {
            val player = context.source.method_9207()
            val text = StringArgumentType.getString(context, loreCommand.arguments[1].key)
            loreCommand.setLore(player, text)
            // A previous result of -3 gives -1; a null or 0 result gives 0.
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
