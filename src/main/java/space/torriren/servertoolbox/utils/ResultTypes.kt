package space.torriren.servertoolbox.utils

import net.minecraft.class_5251

/**
 * The outcome of a command; its lowercase name ends the translation key and its colour tints the
 * message.
 */
enum class ResultTypes(val color: class_5251) {
    SUCCESS(UniqueColors.SUCCESS),
    ERROR(UniqueColors.ERROR)
}
