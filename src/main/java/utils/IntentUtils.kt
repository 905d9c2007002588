package utils

import android.app.Activity
import java.io.Serializable

object IntentUtils {

    /**
     * The extra of type T in the activity's intent, put there under T's class name:
     * intent.putExtra(T::class.java.name, value). Null when there is none.
     */
    inline fun <reified T : Serializable> getExtra(activity: Activity): T? {
        @Suppress("DEPRECATION")
        return activity.intent?.getSerializableExtra(T::class.java.name) as? T
    }
}
