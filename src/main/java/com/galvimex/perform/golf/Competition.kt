/*
 * Serializable record holding an area id, area name and last-updated string, each nullable.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Competition(
    val areaId: String?,
    val areaName: String?,
    val lastUpdated: String?
)
