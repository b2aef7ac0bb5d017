// Stand-in for Silk core's entity helpers: moves an entity, players through their own teleport.
package net.silkmc.silk.core.entity

import net.minecraft.class_1297
import net.minecraft.class_3218
import net.minecraft.class_3222

fun class_1297.changePos(x: Number, y: Number, z: Number, world: class_3218? = null, yaw: Float? = null, pitch: Float? = null) {
    if (this is class_3222) {
        method_14251(world ?: method_51469(), x.toDouble(), y.toDouble(), z.toDouble(), yaw ?: method_36454(), pitch ?: method_36455())
    } else {
        method_5814(x.toDouble(), y.toDouble(), z.toDouble())
        yaw?.let(::method_36456)
        pitch?.let(::method_36457)
    }
}
