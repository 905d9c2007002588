package com.dalterex.app.core.modules.netdev.model

import com.dalterex.app.core.libs.maps.modle.VLatlng
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToLong

/**
 * One GPS fix of a track file: a $GNRMC sentence with a valid fix.
 */
class GnrmcCache(
    /** epoch milliseconds, UTC */
    val time: Long,
    val latLng: VLatlng,
    /** metres per second */
    val speed: Float
) : Serializable {

    companion object {
        private const val METRES_PER_SECOND_PER_KNOT = 1852f / 3600f

        /**
         * The fix of an NMEA 0183 line, or null when the line is not a $GNRMC sentence with a valid
         * fix (status A). Fields: time hhmmss.ss, status, latitude ddmm.mm, N/S, longitude
         * dddmm.mm, E/W, speed in knots, course, date ddmmyy.
         */
        fun parse(line: String): GnrmcCache? {
            val fields = line.trim().substringBefore('*').split(',')
            if (fields.size < 10 || fields[0] != "\$GNRMC" || fields[2] != "A") return null
            return try {
                val time = fields[1]
                val date = fields[9]
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    clear()
                    set(
                        2000 + date.substring(4, 6).toInt(), date.substring(2, 4).toInt() - 1, date.substring(0, 2).toInt(),
                        time.substring(0, 2).toInt(), time.substring(2, 4).toInt(), 0
                    )
                }
                val millis = calendar.timeInMillis + (time.substring(4).toDouble() * 1000).roundToLong()
                val latitude = degrees(fields[3], fields[4] == "S")
                val longitude = degrees(fields[5], fields[6] == "W")
                val speed = (fields[7].toFloatOrNull() ?: 0f) * METRES_PER_SECOND_PER_KNOT
                GnrmcCache(millis, VLatlng(latitude, longitude), speed)
            } catch (e: RuntimeException) {
                null
            }
        }

        /** (d)ddmm.mmmm to degrees, negative for the southern or western half. */
        private fun degrees(value: String, negative: Boolean): Double {
            val raw = value.toDouble()
            val degrees = (raw / 100).toInt()
            val result = degrees + (raw - degrees * 100) / 60
            return if (negative) -result else result
        }
    }
}
