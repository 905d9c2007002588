package utils

import java.util.Locale

object TimeFormatUtils {

    /**
     * A duration in milliseconds as "HH:mm:ss"; the hours go past 24.
     */
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
