package space.torriren.servertoolbox.commands.items

import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import eu.pb4.placeholders.api.TextParserUtils
import net.minecraft.class_2499
import net.minecraft.class_2519
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_2168
import net.minecraft.class_3222
import net.silkmc.silk.commands.LiteralCommandBuilder
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.utils.ResultTypes

/**
 * Sets the lore of the held item: its only line, or one line by its index.
 */
class LoreCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * Index 0 is the line and index 1 the text; build() and LoreSetLoreLineCommand read them by
     * these positions.
     */
    override var arguments = arrayOf(
        CommandArgument(this, "line", false, unique = true, ofInt = true),
        CommandArgument(this, "text", true)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        // The line comes before the text, so "lore 2 Third" reads 2 as the line.
        builder.argument(arguments[0].key, IntegerArgumentType.integer(0)) {
            argument(arguments[1].key, StringArgumentType.greedyString()) {
                brigadier { executes(LoreSetLoreLineCommand(command, this@LoreCommand)) }
            }
        }
        // Without a line, the text replaces the whole lore.
        builder.argument(arguments[1].key, StringArgumentType.greedyString()) {
            brigadier { executes(LoreSetLoreCommand(command, this@LoreCommand)) }
        }
    }

    /**
     * Without a line index the text becomes the only lore line; with one it sets that line,
     * empty lines filling any gap before it.
     */
    fun setLore(player: class_3222, text: String, lineIndex: Int? = null) {
        val stack = player.method_6047()
        // With an empty hand, only an error is sent and nothing is written.
        if (stack.method_7960()) {
            player.method_43496(CommandResultMessage(ResultTypes.ERROR, this).getMessage())
            return
        }

        val line = TextParserUtils.formatText(text).method_27661().method_27694 { it.method_10978(false) }
        val display = stack.method_7911("display")
        // Without an index, a new list drops the old lines; with one, the existing lore is kept
        // and edited.
        val lore = if (lineIndex == null) class_2499() else display.method_10554("Lore", class_2520.field_33258)
        val index = lineIndex ?: 0
        // With 1 existing line and index 3, empty lines are added at 1 and 2, then the text goes
        // at 3.
        while (lore.size < index) lore += class_2519.method_23256(class_2561.class_2562.method_10867(class_2561.method_43473()))
        val json = class_2519.method_23256(class_2561.class_2562.method_10867(line))
        // Replaces the line at the index, or appends it when the index equals the size.
        if (index < lore.size) lore[index] = json else lore += json
        display.method_10566("Lore", lore)

        // Reports the index that was written and the formatted line.
        player.method_43496(CommandResultMessage(ResultTypes.SUCCESS, this).addArgs(index, line).getMessage())
    }
}
