/*
 * Checks under Robolectric which of the playback overlay's watermark, map and phone-GPS tip are
 * shown as the data source, window status, media player and track-map setting change. Each test
 * feeds a source through setTplDataSource and reads the three visibilities in that order; the
 * full-screen status also resizes the watermark.
 */
package com.dalterex.app.device.playback.view

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalterex.app.R
import com.dalterex.app.core.libs.maps.modle.VLatlng
import com.dalterex.app.core.map.MapView
import com.dalterex.app.core.modules.netdev.model.GnrmcCache
import datasource.PlaybackDataSource
import datasource.PlaybackTrack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.PlaybackSettings
import trackmap.WindowStatus

@RunWith(RobolectricTestRunner::class)
class CameraPlaybackTrackMapViewTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The controller starts with a media player; the last test takes it away and the map and tip
     * then stay gone.
     */
    private val controller = CameraPlaybackControllerView(context).apply { mediaPlay = MediaPlayer() }
    private val overlay = controller.trackMapView
    private val watermark = overlay.findViewById<SportWatermarkView>(R.id.sport_watermark)
    private val map = overlay.findViewById<MapView>(R.id.sport_map)
    private val tip = overlay.findViewById<TextView>(R.id.tv_gps_source_from_phone)

    /**
     * Fixes one second and 0.001 degrees of latitude apart from (22.5, 114.0), all at speed 10;
     * pointCount 0 gives a track with no fixes.
     */
    private fun source(gpsSource: Int, pointCount: Int = 2) = PlaybackDataSource(
        PlaybackTrack(gpsSource, List(pointCount) { GnrmcCache(1_700_000_000_000 + it * 1000L, VLatlng(22.5 + it * 0.001, 114.0), 10f) })
    )

    private fun shown() = listOf(watermark.visibility, map.visibility, tip.visibility)

    /**
     * Turns the track map back on after each test, since the last test turns it off.
     */
    @After
    fun restoreSetting() = PlaybackSettings.setTrackMapEnabled(true)

    @Test
    fun showsWatermarkMapAndPhoneTip() {
        overlay.setTplDataSource(source(2))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), shown())
        assertEquals("GPS data from phone", tip.text.toString())
        // A speed of 10 is shown as 36.0 km/h, that is 10 × 3.6.
        assertEquals(true, watermark.text.startsWith("36.0 km/h"))
        assertEquals(2, map.polylines.single().points.size)
        // The single marker sits on the first fix.
        assertEquals(VLatlng(22.5, 114.0), map.markers.single().position)
    }

    @Test
    fun windowStatusHidesAndBringsBackTheMap() {
        overlay.setTplDataSource(source(1))
        // Source 1 leaves the tip text empty, while the tip view itself is still shown in the
        // normal window.
        assertEquals("", tip.text.toString())
        overlay.setWindowStatus(WindowStatus.STATUE_FULL_SCREEN)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown())
        // Full screen gives the watermark the screen's whole pixel height; back in normal it gets
        // 0, which ConstraintLayout reads as match-constraint.
        assertEquals(context.resources.displayMetrics.heightPixels, (watermark.layoutParams as ConstraintLayout.LayoutParams).height)
        overlay.setWindowStatus(WindowStatus.STATUE_NORMAL)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), shown())
        assertEquals(0, watermark.layoutParams.height)
    }

    @Test
    fun sourceWithoutDataPlayerOrSettingHidesWhatItShould() {
        overlay.setTplDataSource(source(1))
        overlay.setTplDataSource(source(1, pointCount = 0))
        // With no fixes the watermark turns invisible, not gone.
        assertEquals(listOf(View.INVISIBLE, View.GONE, View.GONE), shown())

        controller.mediaPlay = null
        overlay.setTplDataSource(source(1))
        assertEquals(listOf(View.INVISIBLE, View.GONE, View.GONE), shown())

        controller.mediaPlay = MediaPlayer()
        PlaybackSettings.setTrackMapEnabled(false)
        overlay.setTplDataSource(source(1))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown())
    }
}
