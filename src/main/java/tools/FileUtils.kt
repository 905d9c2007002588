package tools

import java.io.File

object FileUtils {

    /** Deletes the file at path; false when there is no path or nothing was deleted. */
    fun deleteFile(path: String?): Boolean = path != null && File(path).delete()
}
