package datasource

/**
 * The data recorded with a video: what its watermark and track map show.
 */
class PlaybackDataSource(val track: PlaybackTrack) {

    /** Whether there are data for the watermark; with cameraOnly, the phone's data don't count. */
    fun hasTplData(cameraOnly: Boolean): Boolean = hasData(cameraOnly)

    /** Whether there is a track for the map; with cameraOnly, the phone's fixes don't count. */
    fun hasTrackData(cameraOnly: Boolean): Boolean = hasData(cameraOnly)

    private fun hasData(cameraOnly: Boolean): Boolean =
        track.points.isNotEmpty() && !(cameraOnly && track.gpsSource == PlaybackTrack.GPS_SOURCE_PHONE)
}
