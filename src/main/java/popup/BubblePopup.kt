package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * A popup bubble of a layout, shown beside its anchor view.
 */
class BubblePopup private constructor(private val anchor: View, contentView: View, private val offset: Int) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    enum class Direction { BOTTOM }

    enum class Align { END }

    /**
     * Shows the bubble offset pixels away on the given side of the anchor, lined up with the
     * anchor's given edge.
     */
    fun show(direction: Direction, align: Align) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (align) {
            Align.END -> anchor.width - contentView.measuredWidth
        }
        val y = when (direction) {
            Direction.BOTTOM -> offset
        }
        showAsDropDown(anchor, x, y)
    }

    class Builder(private val context: Context) {
        private var anchor: View? = null
        @LayoutRes
        private var layout = 0
        private var offset = 0

        fun anchor(view: View) = apply { anchor = view }

        fun layout(@LayoutRes layout: Int) = apply { this.layout = layout }

        fun offset(px: Int) = apply { offset = px }

        fun build(): BubblePopup =
            BubblePopup(checkNotNull(anchor) { "no anchor" }, LayoutInflater.from(context).inflate(layout, null), offset)
    }
}
