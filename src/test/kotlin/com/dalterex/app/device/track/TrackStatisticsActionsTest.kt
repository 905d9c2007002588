/*
 * Drives the statistics screen's share, export and delete actions through its popup menus and
 * dialog. Each test opens the screen on a five-fix track file; a share is checked by catching the
 * chooser the screen starts and reading the shared file back through its content Uri.
 */
package com.dalterex.app.device.track

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.dalterex.app.R
import com.dalterex.app.device.track.TrackScreen.devTrack
import com.dalterex.app.device.track.TrackScreen.open
import com.dalterex.app.device.track.TrackScreen.trackFile
import com.dalterex.app.device.track.TrackScreen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TrackStatisticsActionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = trackFile(5)
    /**
     * Waits until the line is drawn, so the worker thread has read the fixes that the exports then
     * write.
     */
    private val activity = open(devTrack(file.path)).apply { waitUntil { binding.mapview.polylines.isNotEmpty() } }

    /** Clicks the view of that id in the popup now showing. */
    private fun clickInPopup(id: Int) {
        // Works on whichever popup window opened last, so each click must come after the click
        // that opened its popup.
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(id).performClick()
    }

    /** The chooser the screen started: the MIME type and the bytes of the shared file. */
    private fun sharedFile(): Pair<String, ByteArray> {
        var chooser: Intent? = null
        // nextStartedActivity hands out each started intent once, so the first non-null one is
        // kept; the wait also lets the worker thread finish writing.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through the app's FileProvider authority and read back with the
        // content resolver.
        assertEquals("content://com.dalterex.app.fileprovider", "${uri.scheme}://${uri.authority}")
        return send.type!! to app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    /**
     * Picks a format through the overflow menu's Export entry and returns the shared MIME type and
     * text.
     */
    private fun exported(item: Int): Pair<String, String> {
        activity.binding.ivMore.performClick()
        clickInPopup(R.id.tv_export)
        clickInPopup(item)
        return sharedFile().let { (type, bytes) -> type to String(bytes) }
    }

    private fun confirmDelete(button: Int) {
        activity.binding.ivMore.performClick()
        clickInPopup(R.id.tv_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    @Test
    fun sharesSnapshotAsPng() {
        activity.binding.ivShare.performClick()
        val (type, bytes) = sharedFile()
        assertEquals("image/png", type)
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 are checked.
        assertEquals("PNG", String(bytes, 1, 3))
    }

    @Test
    fun exportsGpxAndKmlOfTheFixes() {
        val (gpxType, gpx) = exported(R.id.cl_gpx)
        assertEquals("text/plain", gpxType)
        assertTrue(gpx.contains("<gpx version=\"1.1\""))
        val points = Regex("<trkpt lat=\"([0-9.]+)\" lon=\"([0-9.]+)\"><time>([^<]+)</time>").findAll(gpx).map { it.groupValues.drop(1) }.toList()
        // Fixes are 10 s apart from 12:00:00 UTC, so the times run 12:00:00 to 12:00:40 while the
        // latitude grows by 0.001.
        assertEquals(List(5) { listOf(String.format("%.7f", 22.5 + it * 0.001), "114.0000000", "2026-08-01T12:00:${it}0Z") }, points)

        val (kmlType, kml) = exported(R.id.cl_kml)
        assertEquals("text/plain", kmlType)
        val coordinates = kml.substringAfter("<LineString><coordinates>").substringBefore("</coordinates>").trim().lines()
        // KML puts longitude before latitude, the reverse of the GPX attributes.
        assertEquals(List(5) { "114.0000000," + String.format("%.7f", 22.5 + it * 0.001) + ",0" }, coordinates)
    }

    @Test
    fun deletesTrackOnlyWhenConfirmed() {
        confirmDelete(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(file.exists())
        assertFalse(activity.isFinishing)
        confirmDelete(DialogInterface.BUTTON_POSITIVE)
        assertFalse(file.exists())
        assertTrue(activity.isFinishing)
    }
}
