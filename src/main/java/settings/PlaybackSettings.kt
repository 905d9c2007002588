package settings

/**
 * The user's playback settings, for the whole app.
 */
object PlaybackSettings {
    private var trackMapEnabled = true

    /** Whether the track map shows over playback; on by default. */
    fun isTrackMapEnabled(): Boolean = trackMapEnabled

    fun setTrackMapEnabled(enabled: Boolean) {
        trackMapEnabled = enabled
    }
}
