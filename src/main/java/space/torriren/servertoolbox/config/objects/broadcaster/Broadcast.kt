package space.torriren.servertoolbox.config.objects.broadcaster

/**
 * Messages sent in order, one every timeout seconds.
 */
class Broadcast {
    /**
     * Seconds between messages; it must be at least 1 for the scheduler.
     */
    var timeout = 60
    /**
     * A broadcast with no messages is not scheduled.
     */
    var messages: MutableList<String> = ArrayList()
}
