/*
 * Serializable latitude and longitude pair stored as double-precision numbers.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class GpsLocationEntity(
    val latitude: Double,
    val longitude: Double,
) : Serializable
