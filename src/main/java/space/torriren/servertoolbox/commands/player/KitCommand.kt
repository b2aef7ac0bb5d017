/*
 * Builds the kit command and keeps kits in Configs.KITS. add saves the caller's inventory as a
 * named kit, remove deletes one, and reset gives a kit's items to a player once its timeout has
 * passed since that player's last reset. Each kit stores its items as SNBT strings and a map from
 * player key to last reset time, and each change is written to kits.json and read back at once.
 * add and remove need their own nodes or ban rights; reset is open to anyone allowed to use the
 * command, but naming another player needs the others node.
 */
package space.torriren.servertoolbox.commands.player

import com.mojang.brigadier.arguments.IntegerArgumentType
import net.minecraft.class_1799
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2300
import net.minecraft.class_2487
import net.minecraft.class_2522
import net.minecraft.class_3222
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.PermissionLevel
import space.torriren.servertoolbox.commands.components.CommandArgument
import space.torriren.servertoolbox.commands.components.CommandBase
import space.torriren.servertoolbox.commands.components.CommandResultMessage
import space.torriren.servertoolbox.config.Configs
import space.torriren.servertoolbox.config.objects.Kit
import space.torriren.servertoolbox.utils.ResultTypes

/**
 * Kits: saved sets of items that a player may take again once the kit's timeout has passed.
 */
class KitCommand(
    override val literal: String,
    override val aliases: Array<String>?,
    override val permissionLevel: Int
) : CommandBase() {
    /**
     * Destructured by position into name, timeout and player in build().
     */
    override var arguments = arrayOf(
        CommandArgument(this, "name", unique = true),
        CommandArgument(this, "timeout", unique = true),
        CommandArgument(this, "player", false)
    )

    override fun build(builder: LiteralCommandBuilder<class_2168>) {
        val (name, timeout, player) = arguments.map { it.key }

        builder.literal("add") {
            requires { checkRequirements(it, "add", PermissionLevel.BAN_RIGHTS.level) }
            val nameNode = ArgumentCommandBuilder<class_2168, String>(name, KitNameArgumentType)
            // A timeout of 0 is allowed, and the kit can then be reset again at once, since
            // secondsLeft is then never above zero.
            val timeoutNode = ArgumentCommandBuilder<class_2168, Int>(timeout, TimeoutArgumentTypeProvider(IntegerArgumentType.integer(0)))
            timeoutNode.executes<class_2168> { AddKitCommand(it, this@KitCommand, NameArgumentGetter(name), TimeoutArgumentGetter(timeout)) }
            nameNode.children += timeoutNode
            children += nameNode
        }

        builder.literal("remove") {
            requires { checkRequirements(it, "remove", PermissionLevel.BAN_RIGHTS.level) }
            val nameNode = ArgumentCommandBuilder<class_2168, String>(name, RemoveKitNameArgumentType)
            nameNode.executes<class_2168> { RemoveKitCommand(it, this@KitCommand, RemoveNameArgumentGetter(name)) }
            children += nameNode
        }

        builder.literal("reset") {
            val nameNode = ArgumentCommandBuilder<class_2168, String>(name, StringArgumentFactory)
            // Suggestions come from suggestKits, so only kits off cooldown for the player are
            // offered, though any name can still be typed.
            nameNode.addBrigadierBuilder(KitSuggestionsSetter(nameNode, this@KitCommand))
            nameNode.executes<Any?> { ResetKitCommand(it, this@KitCommand, StringArgumentGetter(name)) }
            val playerNode = ArgumentCommandBuilder<class_2168, class_2300>(player, ConstantArgumentFactory(class_2186.method_9305()))
            playerNode.requires { checkRequirements(it, "others", PermissionLevel.BAN_RIGHTS.level) }
            playerNode.executes<Any?> {
                ResetKitForPlayerCommand(it, this@KitCommand, PlayerArgumentGetter(player), StringArgumentGetter(name))
            }
            nameNode.children += playerNode
            children += nameNode
        }
    }

    /**
     * Saves the player's non-empty inventory stacks as the kit, replacing any kit of that name.
     */
    fun addKit(player: class_3222, name: String, timeout: Int) {
        val inventory = player.method_31548()
        // Walks every slot by index and keeps the non-empty stacks in slot order; the slot
        // positions themselves are not stored.
        val items = (0 until inventory.method_5439()).map(inventory::method_5438).filterNot(class_1799::method_7960)
        // A new Kit replaces any kit of the same name, so its resets map starts empty and every
        // player's cooldown for it is cleared.
        Configs.KITS.kits[name] = Kit().apply {
            this.timeout = timeout
            // Each stack is written into a fresh compound and stored as its string form, which
            // resetKit parses back.
            this.items = items.mapTo(ArrayList()) { it.method_7953(class_2487()).toString() }
        }
        Configs.saveAndLoad(Configs.KITS)
        // The count is of stacks, not items: a stack of 64 torches counts as 1.
        player.method_43496(CommandResultMessage(ResultTypes.SUCCESS, this, "added").addArgs(name, items.size, timeout).getMessage())
    }

    fun removeKit(source: class_2168, name: String) {
        // remove returns null for an unknown name, so nothing is saved and only not_found is sent.
        if (Configs.KITS.kits.remove(name) == null) {
            source.method_45068(CommandResultMessage(ResultTypes.ERROR, this, "not_found").addArgs(name).getMessage())
            return
        }
        Configs.saveAndLoad(Configs.KITS)
        source.method_45068(CommandResultMessage(ResultTypes.SUCCESS, this, "removed").addArgs(name).getMessage())
    }

    /**
     * Gives the player a fresh copy of the kit's items once its timeout has passed since their
     * last reset of it.
     */
    fun resetKit(player: class_3222, name: String) {
        val kit = Configs.KITS.kits[name]
            ?: return player.method_43496(CommandResultMessage(ResultTypes.ERROR, this, "not_found").addArgs(name).getMessage())
        // Example: with a timeout of 60 and a reset 59.5 seconds ago, this gives 60 - 59 = 1 and
        // the player must wait; at 60 seconds it reaches 0 and the reset goes through.
        val secondsLeft = secondsLeft(kit, player)
        if (secondsLeft > 0) {
            player.method_43496(CommandResultMessage(ResultTypes.ERROR, this, "cooldown").addArgs(name, secondsLeft).getMessage())
            return
        }
        // Each saved SNBT string is parsed into a new stack, so the kit's stored entries are never
        // handed out themselves.
        kit.items.forEach { player.method_7270(class_1799.method_7915(class_2522.method_10718(it))) }
        // The time is recorded only after the items are given, and saved at once so the cooldown
        // is kept in the file.
        kit.resets[player.method_5845()] = System.currentTimeMillis()
        Configs.saveAndLoad(Configs.KITS)
        player.method_43496(CommandResultMessage(ResultTypes.SUCCESS, this, "reset").addArgs(name).getMessage())
    }

    /**
     * The kits that the player may reset now.
     */
    fun suggestKits(player: class_3222): List<String> =
        Configs.KITS.kits.filterValues { secondsLeft(it, player) <= 0 }.keys.toList()

    private fun secondsLeft(kit: Kit, player: class_3222): Long {
        // A player with no recorded reset gets 0 and may take the kit at once; once the timeout
        // has passed the result goes negative, which callers treat the same as 0.
        val lastReset = kit.resets[player.method_5845()] ?: return 0
        // Rounded up, so a kit is never offered before its timeout has fully passed.
        return kit.timeout - (System.currentTimeMillis() - lastReset) / 1000
    }
}
