/*
 * Serializable venue; apart from id, every field, including capacity, attendance and GPS location,
 * is nullable.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerVenueEntity(
    val id: String,
    val name: String?,
    val shortName: String?,
    val cityName: String?,
    val capacity: Int?,
    val attendance: Int?,
    val gps: GpsLocationEntity?,
) : Serializable
