package viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalterex.app.core.libs.maps.modle.VLatlng
import com.dalterex.app.core.map.MapView
import com.dalterex.app.core.modules.netdev.model.DevTrack
import com.dalterex.app.core.modules.netdev.model.GnrmcCache
import split.TrackSplitItem
import utils.TimeFormatUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread
import kotlin.math.roundToInt

/**
 * The track statistics screen's data: reads the track's fixes once the map is ready, works out its
 * splits and writes its GPX and KML files.
 */
class TrackStatisticsViewModel(application: Application) : AndroidViewModel(application) {
    var track: DevTrack? = null
    val trackInfo = MutableLiveData<DevTrack>()
    val splits = MutableLiveData<List<TrackSplitItem>>()
    val loading = MutableLiveData<Boolean>()
    val shareFileData = MutableLiveData<File>()
    private val boundsHelper = BoundsHelper()

    fun boundsHelper(): BoundsHelper = boundsHelper

    /**
     * Reads the fixes of the track's file on a worker thread, then posts the track with them and
     * its splits. A missing file gives no fixes.
     */
    fun onMapReady() {
        val track = track ?: return
        loading.value = true
        thread {
            try {
                val fixes = readFixes(track.localTrackPath)
                track.gnrmcCacheList = fixes
                trackInfo.postValue(track)
                splits.postValue(splitsOf(fixes))
            } finally {
                loading.postValue(false)
            }
        }
    }

    /** Writes the fixes as a GPX 1.1 track and posts the file to share. */
    fun exportGpx() = export("gpx") { track, fixes ->
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        buildString {
            append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            append("<gpx version=\"1.1\" creator=\"dalterex\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n")
            append("<trk><name>track_${track.id}</name><trkseg>\n")
            fixes.forEach {
                append(String.format(Locale.ENGLISH, "<trkpt lat=\"%.7f\" lon=\"%.7f\"><time>%s</time></trkpt>\n",
                    it.latLng.latitude, it.latLng.longitude, utc.format(it.time)))
            }
            append("</trkseg></trk>\n</gpx>\n")
        }
    }

    /** Writes the fixes as a KML LineString and posts the file to share. */
    fun exportKml() = export("kml") { track, fixes ->
        buildString {
            append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            append("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n")
            append("<Placemark><name>track_${track.id}</name><LineString><coordinates>\n")
            fixes.forEach {
                append(String.format(Locale.ENGLISH, "%.7f,%.7f,0\n", it.latLng.longitude, it.latLng.latitude))
            }
            append("</coordinates></LineString></Placemark>\n</Document></kml>\n")
        }
    }

    private fun export(extension: String, content: (DevTrack, List<GnrmcCache>) -> String) {
        val track = track ?: return
        loading.value = true
        thread {
            try {
                val dir = File(getApplication<Application>().filesDir, "export").apply { mkdirs() }
                val file = File(dir, "track_${track.id}.$extension")
                file.writeText(content(track, track.gnrmcCacheList.orEmpty()))
                shareFileData.postValue(file)
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * One split for each whole kilometre, closed at the first fix at or past it, then one for the
     * rest of the way.
     */
    private fun splitsOf(fixes: List<GnrmcCache>): List<TrackSplitItem> {
        val items = ArrayList<TrackSplitItem>()
        val first = fixes.firstOrNull() ?: return items
        var splitStart = first
        var splitStartDistance = 0f
        var distance = 0f
        val result = FloatArray(1)
        for (i in 1 until fixes.size) {
            val from = fixes[i - 1].latLng
            val to = fixes[i].latLng
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
            distance += result[0]
            if (distance >= (items.size + 1) * METRES_PER_SPLIT || (i == fixes.lastIndex && distance > splitStartDistance)) {
                val end = fixes[i]
                val splitDistance = distance - splitStartDistance
                val seconds = (end.time - splitStart.time) / 1000f
                val speed = if (seconds > 0) splitDistance / seconds * 3600 / 1000 else 0f
                items.add(
                    TrackSplitItem(
                        "${items.size + 1}",
                        String.format(Locale.ENGLISH, "%.2f", splitDistance / 1000),
                        TimeFormatUtils.formatDuration(end.time - splitStart.time),
                        TimeFormatUtils.formatDuration(end.time - first.time),
                        String.format(Locale.ENGLISH, "%.1fkm/h", speed)
                    )
                )
                splitStart = end
                splitStartDistance = distance
            }
        }
        return items
    }

    /**
     * Where the camera goes: around the lines drawn on a map, with some room at the edges.
     */
    inner class BoundsHelper {
        fun boundsFor(mapView: MapView): List<VLatlng> = mapView.polylines.flatMap { it.points }

        fun padding(): Int = (PADDING_DP * getApplication<Application>().resources.displayMetrics.density).roundToInt()
    }

    companion object {
        private const val METRES_PER_SPLIT = 1000f
        private const val PADDING_DP = 24

        /** The fixes of an NMEA track file, in file order; none when there is no file. */
        fun readFixes(path: String?): MutableList<GnrmcCache> {
            val file = path?.let { File(it) }
            if (file == null || !file.isFile) return ArrayList()
            return file.useLines { lines -> lines.mapNotNull { GnrmcCache.parse(it) }.toMutableList() }
        }
    }
}
