// Stand-in for fabric-permissions-api: with no permissions mod installed, a permission falls back to the source's operator level.
package me.lucko.fabric.api.permissions.v0

import net.minecraft.class_2172

object Permissions {
    @JvmStatic fun check(source: class_2172, permission: String, defaultRequiredLevel: Int) = source.method_9259(defaultRequiredLevel)
}
