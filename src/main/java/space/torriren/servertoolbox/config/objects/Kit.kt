package space.torriren.servertoolbox.config.objects

/**
 * A kit's items as SNBT, its timeout in seconds, and each player's last reset (UUID to epoch
 * milliseconds).
 */
class Kit {
    /**
     * Seconds; 0 lets the kit be taken again at once.
     */
    var timeout = 0
    var items: MutableList<String> = ArrayList()
    var resets: MutableMap<String, Long> = LinkedHashMap()
}
