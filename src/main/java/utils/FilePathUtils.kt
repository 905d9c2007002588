/*
 * Gives an absolute path for a new PNG in the app's external pictures folder, named from the
 * current time.
 */
package utils

import android.os.Environment
import com.dalterex.app.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FilePathUtils {

    /** A new .png path in the app's pictures folder. */
    fun createImagePath(): String {
        val dir = App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Two calls in the same millisecond get the same name.
        val name = "IMG_${SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(Date())}.png"
        return File(dir, name).absolutePath
    }
}
