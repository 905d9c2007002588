package overlay

import androidx.annotation.DrawableRes
import com.dalterex.app.core.libs.maps.modle.VLatlng

/**
 * A marker on the map: an icon whose bottom centre stands on position.
 */
class MarkerOptions {
    var position: VLatlng? = null

    @DrawableRes
    var iconRes = 0
        private set

    fun setIcon(@DrawableRes icon: Int) {
        iconRes = icon
    }
}
