package environment

/**
 * What playback runs with, for the whole app.
 */
class PlaybackEnvironment private constructor() {
    private val dataTpl = DEFAULT_DATA_TPL

    /**
     * The data template now chosen: a format given the speed (km/h), the time (epoch ms), the
     * latitude and the longitude of the point shown.
     */
    fun getDataTpl(): String = dataTpl

    companion object {
        const val DEFAULT_DATA_TPL = "%1\$.1f km/h  %2\$tT"
        private val instance = PlaybackEnvironment()

        fun getInstance(): PlaybackEnvironment = instance
    }
}
