package space.torriren.servertoolbox.config

import net.minecraft.class_3222
import space.torriren.servertoolbox.config.objects.SpawnLocation

class GeneralConfig : Config("general.json") {
    /**
     * Keyed by dimension id; by default only the overworld has a spawn.
     */
    var spawnLocations: MutableMap<String, SpawnLocation> = linkedMapOf("minecraft:overworld" to SpawnLocation())

    /**
     * The spawn settings, read from the loaded general config (Gson skips an object's static
     * fields, so they live in the config instance).
     */
    object Spawn {
        val spawnLocations: Map<String, SpawnLocation> get() = Configs.GENERAL.spawnLocations

        // The result is looked up in spawnLocations, whose default key is "minecraft:overworld".
        fun getSpawnLocationKey(player: class_3222): String = player.method_37908().method_27983().method_29177().toString()
    }
}
