package share

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers the app's files to other apps.
 */
class ShareManager private constructor() {

    /**
     * Opens a chooser to send the file at path, as a content Uri of the app's FileProvider, with the
     * MIME type of the share type.
     */
    fun shareFile(activity: Activity, path: String, type: Int) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", File(path))
        val send = Intent(Intent.ACTION_SEND)
            .setType(if (type == SHARE_TYPE_IMG) "image/png" else "text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }

    companion object {
        const val SHARE_TYPE_IMG = 1
        const val SHARE_TYPE_TEXT = 2
        private val instance = ShareManager()

        fun getInstance(): ShareManager = instance
    }
}
