/*
 * Holds the kits by name, stored in kits.json.
 */
package space.torriren.servertoolbox.config

import space.torriren.servertoolbox.config.objects.Kit

class KitsConfig : Config("kits.json") {
    var kits: MutableMap<String, Kit> = LinkedHashMap()
}
