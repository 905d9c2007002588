package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A dialog that asks to confirm, with a confirm and a cancel button; key names its window.
 */
class ConfirmDialog(context: Context, message: String, key: String) {
    private val dialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, null)
        .create()
        .apply { window?.attributes?.title = key }

    @ColorRes
    private var buttonColor = 0
    private var onConfirm: ((View) -> Unit)? = null

    /** The colour of the confirm button's text. */
    fun setButtonColor(@ColorRes color: Int) {
        buttonColor = color
    }

    fun setOnConfirmListener(listener: (View) -> Unit) {
        onConfirm = listener
    }

    /** Shows the dialog over the activity; cancel closes it, confirm calls the listener. */
    fun show(activity: Activity) {
        if (activity.isFinishing) return
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            if (buttonColor != 0) setTextColor(ContextCompat.getColor(activity, buttonColor))
            setOnClickListener { view -> onConfirm?.invoke(view) }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
