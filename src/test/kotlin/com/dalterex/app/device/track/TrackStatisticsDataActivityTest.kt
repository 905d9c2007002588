/*
 * Opens the statistics screen on generated tracks and checks its figures, drawn line and marker,
 * and split rows. The figures come from the DevTrack alone and the line and splits from the file's
 * fixes, so an empty or missing file still shows the same figures.
 */
package com.dalterex.app.device.track

import android.view.ViewGroup
import android.widget.TextView
import com.dalterex.app.R
import com.dalterex.app.device.track.TrackScreen.devTrack
import com.dalterex.app.device.track.TrackScreen.gnrmc
import com.dalterex.app.device.track.TrackScreen.open
import com.dalterex.app.device.track.TrackScreen.trackFile
import com.dalterex.app.device.track.TrackScreen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TrackStatisticsDataActivityTest {

    /**
     * Sets the default zone to UTC so the start time formats as 12:00.
     */
    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    private fun TrackStatisticsDataActivity.loaded(): TrackStatisticsDataActivity = apply {
        // Loaded means the date is filled and the content frame holds a single child.
        waitUntil { binding.tvDate.text.isNotEmpty() && findViewById<ViewGroup>(android.R.id.content).childCount == 1 }
    }

    private fun TrackStatisticsDataActivity.figures() = with(binding) {
        listOf(tvDate, tvTime, tvDistance, tvDuration, tvAltitude, tvSpeedMax, tvSpeedAvg).map { it.text.toString() }
    }

    /**
     * From devTrack: 3,723,000 ms is 01:02:03, 12,340 m shows as 12.34 km, and speeds 10 and 5
     * times 3.6 show as 36.0 and 18.0 km/h.
     */
    private val expectedFigures = listOf("2026-08-01", "12:00 - 13:02", "12.34", "01:02:03", "35.5m", "36.0km/h", "18.0km/h")

    @Test
    fun showsFiguresLineAndSplits() {
        val activity = open(devTrack(trackFile(30).path)).loaded()
        assertEquals(expectedFigures, activity.figures())
        val map = activity.binding.mapview
        assertEquals(List(30) { 22500 + it }, map.polylines.single().points.map { Math.round(it.latitude * 1000).toInt() })
        assertEquals(map.polylines.single().points[0], map.markers.single().position)
        val list = activity.binding.rvSplits
        // The list is measured and laid out by hand so the RecyclerView creates its row views.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val rows = (0 until list.childCount).map { row ->
            listOf(R.id.tv_id, R.id.tv_distance, R.id.tv_duration, R.id.tv_acc_duration, R.id.tv_speed_avg)
                .map { list.getChildAt(row).findViewById<TextView>(it).text.toString() }
        }
        // Fixes are about 111 m and 10 s apart: ten steps pass 1 km, giving 1.11 km in 100 s at
        // 39.9 km/h; the third split ends at fix 28 (280 s), and the last one holds only the final
        // step.
        assertEquals(listOf("1", "1.11", "00:01:40", "00:01:40", "39.9km/h"), rows[0])
        assertEquals(listOf("3", "1.00", "00:01:30", "00:04:40", "39.9km/h"), rows[2])
        assertEquals(listOf("4", "0.11", "00:00:10", "00:04:50", "39.9km/h"), rows[3])
        assertEquals(4, rows.size)
    }

    @Test
    fun oneFixDrawsZeroLengthLine() {
        val map = open(devTrack(trackFile(1).path)).loaded().binding.mapview
        val point = map.markers.single().position
        // A single fix is drawn as a line from the point to itself.
        assertEquals(listOf(point, point), map.polylines.single().points)
    }

    @Test
    fun noFixesOrNoFileDrawNothingButShowFigures() {
        // A void (V) fix and a GNGGA line both give no fixes.
        val noValidFix = trackFile(0, listOf(gnrmc(0, 22.5, 114.0).replace(",A,", ",V,"), "\$GNGGA,120000.00,2230.0000,N,11400.0000,E,1,08"))
        for (path in listOf(noValidFix.path, "/no/such/track.nmea", null)) {
            val activity = open(devTrack(path)).loaded()
            assertEquals(expectedFigures, activity.figures())
            assertTrue(activity.binding.mapview.polylines.isEmpty() && activity.binding.mapview.markers.isEmpty())
        }
    }

    @Test
    fun closesWithoutTrack() {
        // Without a track extra the screen closes; a track with no file still opens.
        assertTrue(open(null).isFinishing)
        assertFalse(open(devTrack(null)).isFinishing)
    }
}
