package datasource

import com.dalterex.app.core.modules.netdev.model.GnrmcCache

/**
 * The GPS track of a video being played: its fixes and where they came from.
 */
class PlaybackTrack(
    /** GPS_SOURCE_PHONE when the phone, not the camera, recorded the fixes */
    val gpsSource: Int,
    val points: List<GnrmcCache>
) {

    /**
     * The last point recorded at or before the player's position (ms from the first point).
     */
    fun pointAt(positionMs: Int): GnrmcCache? {
        val start = points.firstOrNull()?.time ?: return null
        return points.lastOrNull { it.time - start <= positionMs }
    }

    companion object {
        const val GPS_SOURCE_PHONE = 2
    }
}
