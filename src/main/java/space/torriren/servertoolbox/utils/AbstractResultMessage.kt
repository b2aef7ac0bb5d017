package space.torriren.servertoolbox.utils

import net.minecraft.class_2561
import net.minecraft.class_5250

/**
 * A translatable result message: the translation string, the arguments filled into it, and the
 * colour of its result type.
 */
abstract class AbstractResultMessage {
    abstract val type: ResultTypes
    abstract val key: String?
    abstract var translationString: String
    /**
     * Filled into the translation in the order they were added.
     */
    private val args = ArrayList<Any>()

    // Appends the result type, so "...rename.removed" becomes "...rename.removed.success".
    fun decorate() {
        // Each call appends again, so calling it twice doubles the suffix.
        translationString += ".${type.name.lowercase()}"
    }

    fun addArgs(vararg args: Any): AbstractResultMessage {
        this.args.addAll(args)
        return this
    }

    /**
     * The colour of the result type applies to the whole message.
     */
    fun getMessage(): class_5250 = class_2561.method_43469(translationString, *args.toTypedArray())
        .method_27694 { it.method_27703(type.color) }
}
