// Stand-in for Fabric Loader's ModInitializer: the mod's main entrypoint, which the host calls.
package net.fabricmc.api

fun interface ModInitializer {
    fun onInitialize()
}
