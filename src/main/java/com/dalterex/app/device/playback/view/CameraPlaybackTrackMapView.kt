/*
 * Overlays a data watermark and a track map on video playback, choosing what to show from the
 * loaded data source and the window state. setTplDataSource binds both views to the controller's
 * player and passes the outcome to updateVisibility. setWindowStatus records the window state that
 * updateVisibility consults, and it hides or restores the map itself. The phone GPS tip is kept in
 * step with the map's visibility. mapVisible remembers the last map request, so leaving full
 * screen can bring the map back.
 */
package com.dalterex.app.device.playback.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import tools.DisplayUtils
import com.dalterex.app.R
import com.dalterex.app.databinding.LayoutPlaybackTrackBinding
import settings.PlaybackSettings
import datasource.PlaybackDataSource
import datasource.PlaybackTrack
import environment.PlaybackEnvironment
import trackmap.TrackMapView
import trackmap.TrackMapViewHelper
import trackmap.WindowStatus

@SuppressLint("ViewConstructor")
internal class CameraPlaybackTrackMapView(context: Context, private val controller: CameraPlaybackControllerView) :
    FrameLayout(context, null, 0), TrackMapView {
    /**
     * Starts as normal; updateVisibility shows the map only in this state, so in full screen a map
     * request is stored but not shown.
     */
    private var windowStatus: WindowStatus = WindowStatus.STATUE_NORMAL
    /**
     * Last requested map state, kept apart from the view's visibility because full screen hides
     * the map without clearing the request.
     */
    private var mapVisible = false

    private val binding: LayoutPlaybackTrackBinding = LayoutPlaybackTrackBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getTrackView(): CameraPlaybackTrackMapView {
        return this
    }

    override fun onTrackVisibilityChanged(visible: Boolean) {

    }

    override fun getMapHeight(): Int {
        return TrackMapViewHelper.getMapHeight(this)
    }

    /**
     * A null argument leaves that view alone, so callers can change one without the other. The
     * watermark becomes INVISIBLE and keeps its space, while the map becomes GONE.
     */
    fun updateVisibility(watermarkVisible: Boolean? = null, mapVisible: Boolean? = null) {
        watermarkVisible?.let {
            binding.sportWatermark.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        mapVisible?.let {
            this.mapVisible = it
            binding.sportMap.visibility = if (it && windowStatus == WindowStatus.STATUE_NORMAL) View.VISIBLE else View.GONE
            binding.tvGpsSourceFromPhone.visibility = if (binding.sportMap.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun setWindowStatus(windowStatus: WindowStatus) {
        this.windowStatus = windowStatus
        val lp = binding.sportWatermark.layoutParams as ConstraintLayout.LayoutParams
        when(windowStatus){
            WindowStatus.STATUE_NORMAL -> {
                // 0 lets the constraints decide the height
                lp.height = 0
                binding.sportMap.visibility = if (mapVisible) View.VISIBLE else View.GONE
                binding.tvGpsSourceFromPhone.visibility = if (binding.sportMap.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }

            WindowStatus.STATUE_FULL_SCREEN -> {
                binding.sportMap.visibility = View.GONE
                binding.tvGpsSourceFromPhone.visibility = if (binding.sportMap.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                // In full screen the watermark is stretched to the whole screen height.
                lp.height = DisplayUtils.getScreenHeight(context)
            }

            else -> {}
        }
    }

    /**
     * Does nothing if the controller has no player yet. A view whose data is missing is not
     * rebound and is hidden through updateVisibility. For example, with template data but the
     * track map turned off in settings, the watermark shows and the map and tip are gone.
     */
    fun setTplDataSource(dataSource: PlaybackDataSource){
        val player = controller.mediaPlay ?: return
        val showTpl = dataSource.hasTplData(false)
        val showTrack = dataSource.hasTrackData(false) && PlaybackSettings.isTrackMapEnabled()
        if(showTpl){
            binding.sportWatermark.bindDataSource(dataSource)
            binding.sportWatermark.setDataTpl(PlaybackEnvironment.getInstance().getDataTpl(), player)
        }
        if(showTrack){
            val track = dataSource.track
            binding.sportMap.setTrack(track, player)
            // The tip text is set only when the phone recorded the track; any other source clears it.
            binding.tvGpsSourceFromPhone.text = if(track.gpsSource == PlaybackTrack.GPS_SOURCE_PHONE) context.getString(R.string.tips_gps_data_source_from_phone) else ""
        }
        updateVisibility(showTpl, showTrack)
    }

}
