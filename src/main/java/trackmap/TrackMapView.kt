package trackmap

import android.view.View

/**
 * A view that shows a GPS track over video playback.
 */
interface TrackMapView {
    fun getTrackView(): View

    fun onTrackVisibilityChanged(visible: Boolean)

    fun getMapHeight(): Int

    fun setWindowStatus(windowStatus: WindowStatus)
}
