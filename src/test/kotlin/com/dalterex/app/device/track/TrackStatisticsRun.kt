/*
 * Runs the real screen on any track file and prints its figures, the number of fixes drawn and
 * every split row. The DevTrack it opens with is worked out from the same file's fixes, so figures
 * and splits both come from that one file.
 */
package com.dalterex.app.device.track

import android.location.Location
import android.widget.TextView
import com.dalterex.app.R
import com.dalterex.app.core.modules.netdev.model.DevTrack
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.TrackStatisticsViewModel
import java.io.File

/**
 * Starts the app's track statistics screen under Robolectric on the NMEA track file named by
 * -Dtrack=<file>, as another screen opens it, and prints what the screen shows:
 * mvn -B test -Dtest=TrackStatisticsRun -Dtrack=<file>
 */
@RunWith(RobolectricTestRunner::class)
class TrackStatisticsRun {

    @Test
    fun run() {
        // Without -Dtrack the run fails at once with a message saying how to give the file.
        val path = File(checkNotNull(System.getProperty("track")) { "give the track file with -Dtrack=<file>" }).absolutePath
        val activity = TrackScreen.open(devTrackOf(path))
        TrackScreen.waitUntil { activity.binding.tvDate.text.isNotEmpty() }
        with(activity.binding) {
            println("date ${tvDate.text} | time ${tvTime.text} | distance ${tvDistance.text} km | duration ${tvDuration.text}")
            println("altitude ${tvAltitude.text} | max speed ${tvSpeedMax.text} | average speed ${tvSpeedAvg.text}")
            println("fixes drawn: ${mapview.polylines.sumOf { it.points.size }}, markers: ${mapview.markers.size}")
            rvSplits.measure(0, 0)
            // RecyclerView only makes views for rows that fit, so the list is laid out very tall
            // to get every row of a long track.
            rvSplits.layout(0, 0, 1080, 100_000)
            println("splits: km | distance | duration | total | average speed")
            for (i in 0 until rvSplits.childCount) {
                val row = rvSplits.getChildAt(i)
                println(listOf(R.id.tv_id, R.id.tv_distance, R.id.tv_duration, R.id.tv_acc_duration, R.id.tv_speed_avg)
                    .joinToString(" | ") { row.findViewById<TextView>(it).text })
            }
        }
    }

    /** The figures the camera would give with the track: worked out from the file's fixes. */
    private fun devTrackOf(path: String): DevTrack {
        // A missing file gives no fixes, so every figure below comes out 0.
        val fixes = TrackStatisticsViewModel.readFixes(path)
        val result = FloatArray(1)
        // Distance in metres, summed over each pair of consecutive fixes.
        val distance = fixes.zipWithNext().sumOf { (a, b) ->
            Location.distanceBetween(a.latLng.latitude, a.latLng.longitude, b.latLng.latitude, b.latLng.longitude, result)
            result[0].toDouble()
        }
        val start = fixes.firstOrNull()?.time ?: 0
        val end = fixes.lastOrNull()?.time ?: 0
        // The average speed is in metres per second: 5,000 m over 1,000 s gives 5, and a track
        // whose fixes all share one time gets 0.
        return DevTrack(
            id = 1, localTrackPath = path, startTime = start, endTime = end, distance = distance.toInt(),
            speedMax = fixes.maxOfOrNull { it.speed } ?: 0f,
            speedAvg = if (end > start) (distance / ((end - start) / 1000.0)).toFloat() else 0f
        )
    }
}
