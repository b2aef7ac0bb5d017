/*
 * Fixed RGB colours for result messages; ResultTypes takes SUCCESS and ERROR.
 */
package space.torriren.servertoolbox.utils

import net.minecraft.class_5251

object UniqueColors {
    val SUCCESS: class_5251 = class_5251.method_27717(0x6BD66B)
    val ERROR: class_5251 = class_5251.method_27717(0xE05A5A)
    val WARNING: class_5251 = class_5251.method_27717(0xF0B43C)
}
