package factory

import android.app.Activity
import dialog.ConfirmDialog

object DialogFactory {

    /** A confirm dialog over the activity with the message; key names the dialog. */
    fun createConfirm(activity: Activity, message: String, key: String): ConfirmDialog = ConfirmDialog(activity, message, key)
}
