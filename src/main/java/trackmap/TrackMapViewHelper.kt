package trackmap

import android.view.View

object TrackMapViewHelper {

    /**
     * The height that the track view takes on screen: 0 when it is not shown.
     */
    fun getMapHeight(view: TrackMapView): Int {
        val trackView = view.getTrackView()
        return if (trackView.visibility == View.VISIBLE) trackView.height else 0
    }
}
