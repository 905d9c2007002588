package overlay

import android.graphics.Color
import com.dalterex.app.core.libs.maps.modle.VLatlng

/**
 * A line through points on the map, width in pixels.
 */
class TrackPolyline {
    val points = mutableListOf<VLatlng>()
    var width = 6
    var color = Color.BLUE

    fun setPoints(points: List<VLatlng>) {
        this.points.clear()
        this.points.addAll(points)
    }
}
