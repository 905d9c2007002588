package com.dalterex.app.core.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import camera.MapBoundsBuilder
import com.dalterex.app.R
import com.dalterex.app.core.libs.maps.modle.VLatlng
import datasource.PlaybackTrack
import overlay.MarkerOptions
import overlay.TrackPolyline
import utils.ImageUtils

/**
 * Stand-in for the app's map view: no map SDK is served here, so this is a plain view with no map
 * tiles. It keeps its polylines and markers and draws them, projected into the camera's bounds, on a
 * plain background. The zoom, scale and compass switches are kept as settings only.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val polylines = mutableListOf<TrackPolyline>()
    val markers = mutableListOf<MarkerOptions>()
    private var camera: Camera? = null
    private var zoomControlsEnabled = true
    private var scaleControlEnabled = true
    private var compassEnabled = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private class Camera(val south: Double, val west: Double, val north: Double, val east: Double, val padding: Int)

    /**
     * Calls onReady once, when the lifecycle first starts: the map is ready from then on.
     */
    fun bindLifecycle(lifecycle: Lifecycle, onReady: () -> Unit) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(this)
                    onReady()
                }
            }
        })
    }

    fun setZoomControlsEnabled(enabled: Boolean) {
        zoomControlsEnabled = enabled
    }

    fun setScaleControlEnabled(enabled: Boolean) {
        scaleControlEnabled = enabled
    }

    fun setCompassEnabled(enabled: Boolean) {
        compassEnabled = enabled
    }

    fun addPolyline(polyline: TrackPolyline) {
        polylines.add(polyline)
        invalidate()
    }

    fun addMarker(marker: MarkerOptions) {
        markers.add(marker)
        invalidate()
    }

    /**
     * Fits the camera to the builder's points. A plain view has nothing to animate, so the camera
     * moves at once whatever the duration; with no points it stays where it is.
     */
    fun moveCamera(bounds: MapBoundsBuilder, durationMs: Int) {
        val points = bounds.points
        if (points.isEmpty()) return
        camera = Camera(
            points.minOf { it.latitude }, points.minOf { it.longitude },
            points.maxOf { it.latitude }, points.maxOf { it.longitude }, bounds.paddingPx
        )
        invalidate()
    }

    /**
     * Shows a playback track: its line, a marker where the player is, and the camera on the line.
     */
    fun setTrack(track: PlaybackTrack, player: MediaPlayer) {
        polylines.clear()
        markers.clear()
        val points = track.points.map { it.latLng }
        addPolyline(TrackPolyline().apply {
            setPoints(points)
            color = ContextCompat.getColor(context, R.color.color_theme)
        })
        track.pointAt(player.currentPosition)?.let { fix ->
            addMarker(MarkerOptions().apply {
                setIcon(R.drawable.gps_icon_point_01)
                position = fix.latLng
            })
        }
        moveCamera(MapBoundsBuilder.create().include(points), 0)
    }

    /** The map as it is drawn now. */
    fun snapshot(callback: (Bitmap) -> Unit) {
        callback(ImageUtils.loadBitmapFromView(this))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(ContextCompat.getColor(context, R.color.color_map_background))
        val camera = camera ?: return
        polylines.forEach { line ->
            paint.color = line.color
            paint.strokeWidth = line.width.toFloat()
            line.points.zipWithNext { from, to ->
                val a = project(from, camera)
                val b = project(to, camera)
                canvas.drawLine(a.x, a.y, b.x, b.y, paint)
            }
        }
        markers.forEach { marker ->
            val position = marker.position ?: return@forEach
            val icon = ContextCompat.getDrawable(context, marker.iconRes) ?: return@forEach
            val p = project(position, camera)
            val halfWidth = icon.intrinsicWidth / 2
            icon.setBounds(p.x.toInt() - halfWidth, p.y.toInt() - icon.intrinsicHeight, p.x.toInt() + halfWidth, p.y.toInt())
            icon.draw(canvas)
        }
    }

    /** The point's place in this view; a camera with no extent on an axis centres it on that axis. */
    private fun project(point: VLatlng, camera: Camera): PointF {
        val width = width - 2f * camera.padding
        val height = height - 2f * camera.padding
        val lngSpan = camera.east - camera.west
        val latSpan = camera.north - camera.south
        val x = if (lngSpan > 0) (point.longitude - camera.west) / lngSpan * width else width / 2.0
        val y = if (latSpan > 0) (camera.north - point.latitude) / latSpan * height else height / 2.0
        return PointF(camera.padding + x.toFloat(), camera.padding + y.toFloat())
    }
}
