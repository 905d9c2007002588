/*
 * Builds the picture a track is shared as, with the map bitmap stacked above the content bitmap,
 * each scaled to the view's width with its aspect ratio kept. Each setter requests a new layout,
 * because the measured height is the sum of both scaled heights. onDraw then draws the bitmaps top
 * to bottom in that order and skips any that is unset.
 */
package com.dalterex.app.device.track

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

/**
 * The picture a track is shared as: the map image above the figures image, both at the view's width.
 */
@SuppressLint("ViewConstructor")
class TrackDetailSnapshotView(context: Context) : View(context) {
    private var mapBitmap: Bitmap? = null
    private var contentBitmap: Bitmap? = null

    fun setMapBitmap(bitmap: Bitmap) {
        mapBitmap = bitmap
        requestLayout()
    }

    fun setContentBitmap(bitmap: Bitmap) {
        contentBitmap = bitmap
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored and the height follows the bitmaps: at width 1080, a 540×270
        // map and a 540×540 content bitmap give 540 + 1080 = 1620.
        setMeasuredDimension(width, scaledHeight(mapBitmap, width) + scaledHeight(contentBitmap, width))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var top = 0
        listOfNotNull(mapBitmap, contentBitmap).forEach {
            val height = scaledHeight(it, width)
            canvas.drawBitmap(it, null, Rect(0, top, width, top + height), null)
            top += height
        }
    }

    /**
     * The arithmetic is in integers and truncates, e.g. 270 × 1080 / 540 = 540. A missing or
     * zero-width bitmap counts as height 0, so nothing divides by zero.
     */
    private fun scaledHeight(bitmap: Bitmap?, width: Int): Int =
        if (bitmap == null || bitmap.width == 0) 0 else bitmap.height * width / bitmap.width
}
