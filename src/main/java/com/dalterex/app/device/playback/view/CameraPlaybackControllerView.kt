package com.dalterex.app.device.playback.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The controller over a playing video: it holds the player and the data and track overlay.
 */
class CameraPlaybackControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The player now playing, null when none. */
    var mediaPlay: MediaPlayer? = null

    internal val trackMapView = CameraPlaybackTrackMapView(context, this).also { addView(it) }
}
