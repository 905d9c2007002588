package com.dalterex.app.device.track

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.dalterex.app.core.modules.netdev.model.DevTrack
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale
import kotlin.math.abs

/** Test helpers: NMEA track files and the statistics screen opened as another screen opens it. */
object TrackScreen {

    /** A $GNRMC line of a valid fix, seconds after 2026-08-01 12:00:00 UTC, at 10 knots. */
    fun gnrmc(seconds: Int, latitude: Double, longitude: Double): String {
        val time = String.format(Locale.ENGLISH, "%02d%02d%02d.00", 12 + seconds / 3600, seconds / 60 % 60, seconds % 60)
        return "\$GNRMC,$time,A,${ddmm(latitude, 2)},N,${ddmm(longitude, 3)},E,10.0,0.0,010826,,,A*00"
    }

    private fun ddmm(degrees: Double, width: Int): String {
        val whole = abs(degrees).toInt()
        return String.format(Locale.ENGLISH, "%0${width}d%07.4f", whole, (abs(degrees) - whole) * 60)
    }

    /** A track file of fixes 10 s and 0.001 degrees of latitude (about 111 m) apart. */
    fun trackFile(fixCount: Int, extraLines: List<String> = emptyList()): File =
        File.createTempFile("track", ".nmea").apply {
            writeText((extraLines + List(fixCount) { gnrmc(it * 10, 22.5 + it * 0.001, 114.0) }).joinToString("\n"))
        }

    fun devTrack(path: String?) = DevTrack(
        id = 7, localTrackPath = path, startTime = 1_785_585_600_000, endTime = 1_785_585_600_000 + 3_723_000,
        distance = 12340, altitude = 35.5f, speedMax = 10f, speedAvg = 5f
    )

    fun open(track: DevTrack?): TrackStatisticsDataActivity {
        // FileProvider's roots and the view model factory's application are kept in statics, but
        // each test has its own application and folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackStatisticsDataActivity::class.java)
        track?.let { intent.putExtra(DevTrack::class.java.name, it) }
        return Robolectric.buildActivity(TrackStatisticsDataActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until the condition holds (the view model works on a worker thread). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
