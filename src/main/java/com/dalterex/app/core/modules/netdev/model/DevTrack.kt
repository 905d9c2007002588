package com.dalterex.app.core.modules.netdev.model

import java.io.Serializable

/**
 * A GPS track that the camera recorded, with the figures the camera gives for it. The track's file
 * is at localTrackPath once the app has downloaded it; gnrmcCacheList holds its fixes once read.
 */
class DevTrack(
    var id: Int = 0,
    var localTrackPath: String? = null,
    /** epoch milliseconds */
    var startTime: Long = 0,
    /** epoch milliseconds */
    var endTime: Long = 0,
    /** metres */
    var distance: Int = 0,
    /** metres */
    var altitude: Float = 0f,
    /** metres per second */
    var speedMax: Float = 0f,
    /** metres per second */
    var speedAvg: Float = 0f,
    var gnrmcCacheList: MutableList<GnrmcCache>? = null
) : Serializable
