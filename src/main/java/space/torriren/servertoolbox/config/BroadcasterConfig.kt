/*
 * Holds the scheduled broadcasts by id, stored in broadcaster.json.
 */
package space.torriren.servertoolbox.config

import space.torriren.servertoolbox.config.objects.broadcaster.Broadcast

class BroadcasterConfig : Config("broadcaster.json") {
    var broadcasts: MutableMap<String, Broadcast> = LinkedHashMap()
}
