package com.dalterex.app.device.playback.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.TextView
import datasource.PlaybackDataSource
import java.util.Locale

/**
 * The sport-data watermark over a playing video.
 */
class SportWatermarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var dataSource: PlaybackDataSource? = null

    fun bindDataSource(dataSource: PlaybackDataSource) {
        this.dataSource = dataSource
    }

    /**
     * Shows the bound source's point at the player's position in the template (see
     * PlaybackEnvironment.getDataTpl).
     */
    fun setDataTpl(tpl: String, player: MediaPlayer) {
        val point = dataSource?.track?.pointAt(player.currentPosition) ?: return
        text = String.format(Locale.ENGLISH, tpl, point.speed * 3600 / 1000, point.time, point.latLng.latitude, point.latLng.longitude)
    }
}
