package com.dalterex.app.core.libs.maps.modle

import java.io.Serializable

/**
 * A position on the map, in degrees.
 */
data class VLatlng(val latitude: Double, val longitude: Double) : Serializable
