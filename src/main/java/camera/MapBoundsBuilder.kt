package camera

import com.dalterex.app.core.libs.maps.modle.VLatlng

/**
 * The area a map camera shows: the points it must hold, and the room left at the edges in pixels.
 */
class MapBoundsBuilder private constructor() {
    val points = mutableListOf<VLatlng>()
    var paddingPx = 0
        private set

    fun include(points: List<VLatlng>): MapBoundsBuilder = apply { this.points.addAll(points) }

    fun padding(px: Int): MapBoundsBuilder = apply { paddingPx = px }

    companion object {
        fun create() = MapBoundsBuilder()
    }
}
