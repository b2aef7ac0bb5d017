/*
 * Spawn position as three coordinates, plus a head angle.
 */
package space.torriren.servertoolbox.config.objects

class SpawnLocation {
    var location = doubleArrayOf(0.5, 64.0, 0.5)
    var head = 0F
}
