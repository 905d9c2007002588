package tools

import android.content.Context

object DisplayUtils {

    /** The screen height in pixels. */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
